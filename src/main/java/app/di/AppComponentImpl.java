package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import app.dorneno.tracker.data.local.WitDatabase;
import app.dorneno.tracker.data.repository.AppUtils;
import app.dorneno.tracker.data.repository.UserRepositoryImpl;
import app.dorneno.tracker.domain.repository.AppRepository;
import app.dorneno.tracker.presentation.MyApp;
import app.dorneno.tracker.presentation.ui.container.MainContainer;
import app.dorneno.tracker.presentation.ui.search.SearchFragment;
import app.dorneno.tracker.presentation.ui.search.injection.SearchViewModelFactory;
import app.dorneno.tracker.presentation.ui.splash.SplashFragment;
import app.dorneno.tracker.presentation.ui.splash.injection.SplashViewModelFactory;
import app.dorneno.tracker.presentation.ui.trackerlist.TrackerListFragment;
import app.dorneno.tracker.presentation.ui.trackerlist.injection.TrackerListViewModelFactory;
import app.dorneno.tracker.presentation.ui.videodetail.VideoDetailFragment;
import app.dorneno.tracker.presentation.ui.videolist.VideoListFragment;
import app.videodetail.inject.VideoDetailViewModelFactory;
import app.videolist.inject.VideoListViewModelFactory;
import app.factory.ShareViewModelFactory;
import app.di2.TrackerDetailFragment;
import app.di2.TrackerDetailViewModelFactory;
import app.dorneno.tracker.data.remote.api.UserService;
import app.data.dao.UserDao;
import app.network.RequestBodyInterceptor;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import h.b.c_2;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import m.q.b.i_2;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * This is a class to declare and implement our app dependencies in a singleton scope.
 * Each cache field starts as a c_2 placeholder and is replaced once its value is created.
 */
public final class AppComponentImpl extends ServiceComponentBase
{

 public final h.a.a.c.d.a appModule;

 /**
  * Holds the shared Gson once created; retrofitService fills it.
  */
 public volatile Object activityRetained = new c_2();

 public volatile Object loggingInterceptorCache = new c_2();

 public volatile Object retrofitCache = new c_2();

 public volatile Object repositoriesCache = new c_2();

 public volatile Object databaseCache = new c_2();

 public volatile Object daoCache = new c_2();

 public volatile Object userRepositoryCache = new c_2();

 public AppComponentImpl(h.a.a.c.d.a appModule, ActivityRetainedBuilder builder) {
  this.appModule = appModule;

 }

 public volatile l.a.a<Context> contextProvider;

 /**
  * Creates the repository provider on first use and reuses it; two threads racing may each build
  * one, but both hand out the same cached repository.
  */
 public static l.a.a lazyProvider(AppComponentImpl AppComponentImplImpl) {
  l.a.a localProvider = AppComponentImplImpl.viewModelProvider;
  if(localProvider == null) {
   localProvider = AppComponentImplImpl.new ProviderFactory<>(0);
   AppComponentImplImpl.viewModelProvider = localProvider;
  }
  return localProvider;
 }

 @Override
 public h.a.a.c.a.b b() {
  return new ServiceComponentBuilderImpl(null);
 }



 public volatile l.a.a<AppRepository> viewModelProvider;

 public final HttpLoggingInterceptor loggingInterceptor() {
  Object object1 = loggingInterceptorCache;
  // Double-checked lock: the placeholder is the lock, and the second read inside stops a
  // concurrent caller from building a second instance.
  if(object1 instanceof c_2) {
   synchronized(object1) {
    Object object2 = loggingInterceptorCache;
    if(!(object2 instanceof c_2)) {
     object1 = object2;
    } else {
     HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
     object1 = logging;
     // Logging is off; change the level here to see HTTP traffic.
     logging.setLevel(HttpLoggingInterceptor.Level.NONE);
     i_2.b(object1, "logging.setLevel(level)");
     // Runs before the field is replaced, while it still holds the placeholder.
     h.b.a.a(loggingInterceptorCache, object1);
     loggingInterceptorCache = object1;
    }
   }
  }
  return (HttpLoggingInterceptor) object1;
 }
 public final Retrofit retrofitService() {
  Object object3 = retrofitCache;
  if(object3 instanceof c_2) {
   synchronized(object3) {
    Object object5 = retrofitCache;
    if(!(object5 instanceof c_2)) {
      object3 = object5;
    }else {
     // Gson is created lazily here under its own lock before Retrofit is built from it.
     Context context = g.f.b.b.a.x(appModule);
     Object object0 = activityRetained;
     if(object0 instanceof c_2) {
      synchronized(object0) {
       Object object6 = activityRetained;
       if(!(object6 instanceof c_2)) {
        object0 = object6;
       }else {
        object0 = AppUtils.createGson();
        h.b.a.a(activityRetained, object0);
        activityRetained = object0;
       }
      }
     }
     // Retrofit gets the shared logging interceptor plus a new RequestBodyInterceptor.
     object3 = AppUtils.createRetrofit(context, (Gson)object0, loggingInterceptor(),
                                                  new RequestBodyInterceptor());
     h.b.a.a(retrofitCache, object3);
     retrofitCache = object3;
    }
   }
  }
  return (Retrofit) object3;
 }
 public final UserRepositoryImpl buildRepositories() {
  // A new repository object on each call, though its service and dao come from the caches.
  UserRepositoryImpl repository = new UserRepositoryImpl();
  Object object1 = repositoriesCache;
  if(object1 instanceof c_2) {
   synchronized(object1) {
    Object object2 = repositoriesCache;
    if(!(object2 instanceof c_2)) {
     object1 = object2;
    }else {
     object1 = AppUtils.createApiService(retrofitService());
     h.b.a.a(repositoriesCache, object1);
     repositoriesCache = object1;
    }
   }
  }
  repository.userService = (UserService) object1;
  object1 = daoCache;
  if(object1 instanceof c_2) {
   synchronized(object1) {
    Object object2 = daoCache;
    if(!(object2 instanceof c_2)) {
     object1 = object2;
    }else {
     WitDatabase db = database();
     i_2.f(db, "db");
     object1 = db.getUserDao();
     // A null dao fails at once instead of being cached.
     if(!(object1 != null)) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     } else {
      h.b.a.a(daoCache, object1);
      daoCache = object1;
     }
    }
   }
  }
  repository.userDao = (UserDao) object1;
  return repository;
 }

 public final WitDatabase database() {
  Object object1 = databaseCache;
  if(object1 instanceof c_2) {
   synchronized(object1) {
    Object object2 = databaseCache;
    if(!(object2 instanceof c_2)) {
     object1 = object2;
    } else {
     Context context = g.f.b.b.a.x(appModule);
     i_2.f(context, "context");
     RoomDatabase.Builder<WitDatabase> builder = Room.databaseBuilder(context, WitDatabase.class, "WitDatabase");
     // Builder flags set before build(); the database is then cached for the whole component.
     builder.fallbackToDestructiveMigration();
     WitDatabase built = builder.build();
     i_2.b(built, "Room\n        .databaseBu\u2026ration()\n        .build()");
     object1 = built;
     h.b.a.a(databaseCache, object1);
     databaseCache = object1;
    }
   }
  }
  return (WitDatabase) object1;
 }
 @Override
 public void inject(MyApp app) {

 }

 /**
  * Index 0 gives the cached repository, 1 the application context; any other index fails with
  * AssertionError.
  */
 public final class ProviderFactory<T> implements l.a.a<T> {
  public final int providerIndex;

  @Override
  public T get() {
   int index = this.providerIndex;
   if(index != 0) {
    if(index != 1) {
     throw new AssertionError(this.providerIndex);
    }
    return (T) g.f.b.b.a.x(appModule);
   }
   AppComponentImpl component = AppComponentImpl.this;
   Object object1 = component.userRepositoryCache;
   if(object1 instanceof c_2) {
    synchronized(object1) {
     Object object2 = component.userRepositoryCache;
     if(!(object2 instanceof c_2)) {
      object1 = object2;
     } else {
      object1 = component.buildRepositories();
      i_2.f(object1, "userRepositoryImpl");
      h.b.a.a(component.userRepositoryCache, object1);
      component.userRepositoryCache = object1;
     }
    }
   }
   return (T) object1;
  }

  public ProviderFactory(int providerIndex) {
   this.providerIndex = providerIndex;
  }
 }

 public final class ServiceComponentBuilderImpl implements h.a.a.c.a.b {

  public ServiceComponentBuilderImpl(ActivityRetainedBuilder builder) {
  }

  @Override
  public ActivityComponentBuilder build() {
   return new ActivityComponentBuilder(null);
  }
 }

 public final class ActivityComponentBuilder extends FragmentComponentBase {
  public volatile Object viewModelCache = new c_2();

  public ActivityComponentBuilder(ActivityRetainedBuilder builder) {
  }

  @Override
  public ActivityRetainedLifecycle b() {
   Object object = viewModelCache;
   if(object instanceof c_2) {
    synchronized(object) {
     Object object1 = viewModelCache;
      if(!(object1 instanceof c_2)) {
       object = object1;
      } else {
       object = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
       h.b.a.a(viewModelCache, object);
       viewModelCache = object;
      }
     }
    }
   return (ActivityRetainedLifecycle) object;
   }

  @Override
  public h.a.a.c.a.a a() {
   return new ActivityComponentBuilderImpl(null);
  }

  public final class ActivityComponentBuilderImpl implements h.a.a.c.a.a {
   public Activity activity;

   public ActivityComponentBuilderImpl(ActivityRetainedBuilder builder) {
   }

   @Override
   public ActivityComponentBuilderImpl activity(Activity activity) {
    this.activity = activity;
    return this;
   }

   @Override
   public ActivityComponentImpl build() {
    return new ActivityComponentImpl(activity, null);
   }

  }


  public final class ActivityComponentImpl extends ActivityComponentBase {

   public volatile l.a.a<SplashViewModelFactory> shareViewModelCache;

   public volatile l.a.a<ShareViewModelFactory> shareViewModelCacheSlot;

   public volatile l.a.a<VideoDetailViewModelFactory> splashViewModelCache;

   public volatile l.a.a<TrackerDetailViewModelFactory> trackerDetailViewModelCache;

   public volatile l.a.a<TrackerListViewModelFactory> trackerListViewModel;

   public final Activity activity;

   public volatile l.a.a<SearchViewModelFactory> searchViewModelCache;
   public volatile l.a.a<VideoListViewModelFactory> videoDetailViewModelCache;

   @Override
   public Set<ViewModelProvider.Factory> b() {
    Activity hostActivity = activity;
    Application applicationContext = (Application) appModule.a.getApplicationContext();
    Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
    // Keys are view-model class names mapped to their factory providers.
    final Map<String, l.a.a<f.n.a.b<? extends ViewModel>>> map =  viewModelKeys();
    androidx.activity.ComponentActivity componentActivity = (androidx.activity.ComponentActivity)hostActivity;
    // Intent extras, or null, become the default arguments for saved-state view models.
    Bundle bundle = hostActivity.getIntent() != null ? hostActivity.getIntent().getExtras() : null;
    SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, componentActivity, bundle);
    return Collections.singleton(new f.n.a.a(componentActivity, bundle, savedStateFactory, map));
   }

   public ActivityComponentImpl(Activity activity, ActivityRetainedBuilder activityRetainedBuilder) {
    this.activity = activity;
   }

   @Override
   public h.a.a.c.a.c_2 c() {
    return new ActivityBuilder(null);
   }

   @Override
   public void inject(MainContainer instance) {

   }

   public final class ActivityBuilder implements h.a.a.c.a.c_2 {
    public Fragment activityInstance;

    public ActivityBuilder(ActivityRetainedBuilder builder) {
    }

    @Override
    public ActivityBuilder fragment(Fragment fragment) {
     this.activityInstance = fragment;
     return this;
    }

    @Override
    public FragmentModule build() {
     return new FragmentModule(activityInstance, null);
    }
   }

   /**
    * Builds the class-name-to-factory map, creating each provider on first call; field names do
    * not match the factories they hold, so go by the index.
    */
   public final Map<String, l.a.a<f.n.a.b<? extends ViewModel>>> viewModelKeys() {
    h.b.b builder = new h.b.b<>(7);
    l.a.a localProvider = searchViewModelCache;
    if(localProvider == null) {
     localProvider = new ViewModelFactory<>(0);
     searchViewModelCache = (ViewModelFactory) localProvider;
    }
    builder.a.put("app.dorneno.tracker.presentation.ui.search.SearchViewModel", localProvider);
    localProvider = shareViewModelCacheSlot;
    if(localProvider == null) {
     localProvider = new ViewModelFactory<>(1);
     shareViewModelCacheSlot = (ViewModelFactory) localProvider;
    }
    builder.a.put("app.dorneno.tracker.presentation.ui.ShareViewModel", localProvider);
    localProvider = shareViewModelCache;
    if(localProvider == null) {
     localProvider = new ViewModelFactory<>(2);
     shareViewModelCache = (ViewModelFactory) localProvider;
    }
    builder.a.put("app.dorneno.tracker.presentation.ui.splash.SplashViewModel", localProvider);
    localProvider = trackerDetailViewModelCache;
    if(localProvider == null) {
     localProvider = new ViewModelFactory<>(3);
     trackerDetailViewModelCache = (ViewModelFactory) localProvider;
    }
    builder.a.put("app.dorneno.tracker.presentation.ui.trackerdetail.TrackerDetailViewModel", localProvider);
    localProvider = trackerListViewModel;
    if(localProvider == null) {
     localProvider = new ViewModelFactory<>(4);
     trackerListViewModel = (ViewModelFactory) localProvider;
    }
    builder.a.put("app.dorneno.tracker.presentation.ui.trackerlist.TrackerListViewModel", localProvider);
    localProvider = splashViewModelCache;
    if(localProvider == null) {
     localProvider = new ViewModelFactory<>(5);
     splashViewModelCache = (ViewModelFactory) localProvider;
    }
    builder.a.put("app.dorneno.tracker.presentation.ui.videodetail.VideoDetailViewModel", localProvider);
    localProvider = videoDetailViewModelCache;
    if(localProvider == null) {
     localProvider = new ViewModelFactory<>(6);
     videoDetailViewModelCache = (ViewModelFactory) localProvider;
    }
    builder.a.put("app.dorneno.tracker.presentation.ui.videolist.VideoListViewModel", localProvider);
    // Never empty after the seven puts; both branches return a read-only map.
    if(builder.a.isEmpty()) {
     return Collections.emptyMap();
    } else {
     return Collections.unmodifiableMap(builder.a);
    }
   }



   public final class ViewModelFactory<T> implements l.a.a<T>
   {

    @Override
    public T get() {
     //noinspection unchecked
     switch (factoryIndex) {
      case 0:
       return (T) new SearchViewModelFactory(lazyProvider(AppComponentImpl.this));
      case 1:
       return (T) new ShareViewModelFactory();
      case 2:
       return (T) new SplashViewModelFactory();
      case 3:
       return (T) new TrackerDetailViewModelFactory(lazyProvider(AppComponentImpl.this));
      case 4:
       return (T) new TrackerListViewModelFactory(lazyProvider(AppComponentImpl.this));
      case 5:
       return (T) new VideoDetailViewModelFactory();
      case 6: {
       AppComponentImpl component = AppComponentImpl.this;
       l.a.a contextProvider = component.contextProvider;
       if(contextProvider == null) {
        // Index 1 yields the application context.
        contextProvider = component.new ProviderFactory<>(1);
        component.contextProvider = contextProvider;
       }
       return (T) new VideoListViewModelFactory(contextProvider,
        lazyProvider(AppComponentImpl.this));
      }
      default:
       throw new AssertionError(factoryIndex);
     }
    }


    public ViewModelFactory(int factoryIndex) {
     this.factoryIndex = factoryIndex;
    }
    public final int factoryIndex;
   }


   public final class FragmentModule extends ViewModelComponentBase {


    public final Fragment fragment;

    @Override
    public void inject(TrackerDetailFragment fragment) {

    }

    @Override
    public void injectFragment(TrackerListFragment fragment) {

    }

    @Override
    public void injectFragment(SplashFragment fragment) {

    }

    @Override
    public void injectFragment(SearchFragment fragment) {

    }

    @Override
    public void inject(VideoDetailFragment fragment) {

    }

    @Override
    public void inject(VideoListFragment fragment) {

    }

    public FragmentModule(Fragment fragment, ActivityRetainedBuilder builder) {
     this.fragment = fragment;
    }

    @Override
    public Set<ViewModelProvider.Factory> d() {
     Fragment hostFragment = fragment;
     Application applicationContext = (Application) appModule.a.getApplicationContext();
     Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
     final Map<String, l.a.a<f.n.a.b<? extends ViewModel>>> map =  viewModelKeys();
   // The fragment's arguments bundle serves as default state for its view models.
   Bundle  bundle =  hostFragment.getArguments();
     SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, hostFragment, bundle);
     return Collections.singleton(new f.n.a.a(hostFragment, bundle, savedStateFactory, map));

    }
   }
  }

 }

}
