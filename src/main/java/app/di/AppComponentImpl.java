/*
 * Builds and caches the application-wide object graph by hand: Gson, a logging interceptor,
 * Retrofit, the user API service, the Room database, its user DAO and a user repository built from
 * them. Each singleton is created on first request with double-checked locking on a
 * MemoizedSentinel placeholder, so the constructor builds nothing. Nested builders create, in
 * turn, an activity-retained component, an activity component holding the Activity and a fragment
 * component holding the Fragment. The inner components reach the outer instance's appModule and
 * caches. Activity and fragment components each expose a single HiltViewModelFactory backed by the
 * same class-name-to-factory-provider map.
 */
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

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * This is a class to declare and implement our app dependencies in a singleton scope.
 * Each cache field starts as a MemoizedSentinel placeholder and is replaced once its value is created.
 */
public final class AppComponentImpl extends ApplicationComponentBase
{

 /**
  * Supplies the application Context and Application through the ApplicationContextModule provider
  * factories, and every context lookup in this class and its nested components goes through it.
  */
 public final ApplicationContextModule appModule;

 /**
  * Filled inside retrofitService rather than by a method of its own, so it stays a sentinel until
  * Retrofit is first built.
  */
 public volatile Object gsonCache = new MemoizedSentinel();

 /**
  * Shared by every call to loggingInterceptor, so the Retrofit client and any other caller get one
  * interceptor instance.
  */
 public volatile Object loggingInterceptorCache = new MemoizedSentinel();

 public volatile Object retrofitCache = new MemoizedSentinel();

 /**
  * Filled by buildUserRepository from retrofitService, so the first read of it forces Retrofit to
  * be built first.
  */
 public volatile Object userServiceCache = new MemoizedSentinel();

 /**
  * Read by database(), and the DAO cache below depends on it.
  */
 public volatile Object databaseCache = new MemoizedSentinel();

 public volatile Object daoCache = new MemoizedSentinel();

 /**
  * Filled only by SwitchingProvider index 0, so every view model factory that receives
  * lazyProvider shares one repository.
  */
 public volatile Object userRepositoryCache = new MemoizedSentinel();

 /**
  * Stores the module only, and all singletons are built lazily on first access. The marker
  * argument is not read, and callers pass null.
  */
 public AppComponentImpl(ApplicationContextModule appModule, ConstructorMarker marker) {
  this.appModule = appModule;

 }

 /**
  * Created on demand by ViewModelFactoryProvider case 6 as SwitchingProvider index 1, which
  * returns the application context on every get.
  */
 public volatile Provider<Context> contextProvider;

 /**
  * Returns the component's repository provider, creating a SwitchingProvider with index 0 on the
  * first call and storing it. The check takes no lock, so two threads may each create one, but
  * both resolve through userRepositoryCache and therefore yield the same repository.
  */
 public static Provider lazyProvider(AppComponentImpl component) {
  Provider localProvider = component.repositoryProvider;
  if(localProvider == null) {
   localProvider = component.new SwitchingProvider<>(0);
   component.repositoryProvider = localProvider;
  }
  return localProvider;
 }

 @Override
 public ActivityRetainedComponentBuilder retainedComponentBuilder() {
  // Returns a fresh builder on every call, and each retained component built from it keeps its own
  // lifecycle cache.
  return new ActivityRetainedComponentBuilderImpl(null);
 }



 /**
  * The value lazyProvider hands to the Search, TrackerDetail, TrackerList and VideoList view model
  * factories.
  */
 public volatile Provider<AppRepository> repositoryProvider;

 /**
  * The fast path reads the volatile cache without a lock. On a sentinel it locks that sentinel
  * object, rereads the cache in case another thread filled it, and only then builds the
  * interceptor.
  */
 public final HttpLoggingInterceptor loggingInterceptor() {
  Object object1 = loggingInterceptorCache;
  if(object1 instanceof MemoizedSentinel) {
   synchronized(object1) {
    Object object2 = loggingInterceptorCache;
    if(!(object2 instanceof MemoizedSentinel)) {
     object1 = object2;
    } else {
     HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
     object1 = logging;
     // Level NONE means nothing is logged. Because this instance is cached and passed into
     // Retrofit, changing the level here changes logging for every API call.
     logging.setLevel(HttpLoggingInterceptor.Level.NONE);
     Intrinsics.checkNotNullExpressionValue(object1, "logging.setLevel(level)");
     // reentrantCheck throws if a recursive call during creation already stored a different
     // instance, so the cache cannot end up holding two values.
     DoubleCheck.reentrantCheck(loggingInterceptorCache, object1);
     loggingInterceptorCache = object1;
    }
   }
  }
  return (HttpLoggingInterceptor) object1;
 }
 /**
  * Builds the single Retrofit instance from the application context, the cached Gson, the cached
  * logging interceptor and a new RequestBodyInterceptor. Gson is created under its own lock nested
  * inside the Retrofit lock, so Gson always exists by the time Retrofit is first returned.
  */
 public final Retrofit retrofitService() {
  Object object1 = retrofitCache;
  if(object1 instanceof MemoizedSentinel) {
   synchronized(object1) {
    Object object2 = retrofitCache;
    if(!(object2 instanceof MemoizedSentinel)) {
      object1 = object2;
    }else {
     Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
     Object gson = gsonCache;
     // Same double-checked pattern as the outer block, applied to gsonCache.
     if(gson instanceof MemoizedSentinel) {
      synchronized(gson) {
       Object currentGson = gsonCache;
       if(!(currentGson instanceof MemoizedSentinel)) {
        gson = currentGson;
       }else {
        gson = AppUtils.createGson();
        DoubleCheck.reentrantCheck(gsonCache, gson);
        gsonCache = gson;
       }
      }
     }
     // loggingInterceptor() may take its own lock here. The RequestBodyInterceptor is not cached,
     // but since this branch runs once per component, only one is made.
     object1 = AppUtils.createRetrofit(context, (Gson)gson, loggingInterceptor(),
                                                  new RequestBodyInterceptor());
     DoubleCheck.reentrantCheck(retrofitCache, object1);
     retrofitCache = object1;
    }
   }
  }
  return (Retrofit) object1;
 }
 /**
  * Creates a new UserRepositoryImpl on each call and fills its fields from the cached API service
  * and DAO. Callers that need the one shared repository go through SwitchingProvider index 0,
  * which caches the result.
  */
 public final UserRepositoryImpl buildUserRepository() {
  UserRepositoryImpl repository = new UserRepositoryImpl();
  Object object1 = userServiceCache;
  if(object1 instanceof MemoizedSentinel) {
   synchronized(object1) {
    Object object2 = userServiceCache;
    if(!(object2 instanceof MemoizedSentinel)) {
     object1 = object2;
    }else {
     // Creating the service forces retrofitService(), which in turn builds Gson and the logging
     // interceptor on first use.
     object1 = AppUtils.createApiService(retrofitService());
     DoubleCheck.reentrantCheck(userServiceCache, object1);
     userServiceCache = object1;
    }
   }
  }
  repository.userService = (UserService) object1;
  object1 = daoCache;
  if(object1 instanceof MemoizedSentinel) {
   synchronized(object1) {
    Object object2 = daoCache;
    if(!(object2 instanceof MemoizedSentinel)) {
     object1 = object2;
    }else {
     // Getting the DAO forces the Room database to be built, so the first repository creation also
     // triggers database construction.
     WitDatabase db = database();
     Intrinsics.checkNotNullParameter(db, "db");
     object1 = db.getUserDao();
     // A null DAO fails here with a NullPointerException, so daoCache never holds null and later
     // calls keep returning the same DAO.
     if(object1 == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     } else {
      DoubleCheck.reentrantCheck(daoCache, object1);
      daoCache = object1;
     }
    }
   }
  }
  repository.userDao = (UserDao) object1;
  return repository;
 }

 /**
  * Builds the single Room database named WitDatabase from the application context, using the same
  * double-checked locking as the other caches.
  */
 public final WitDatabase database() {
  Object object1 = databaseCache;
  if(object1 instanceof MemoizedSentinel) {
   synchronized(object1) {
    Object object2 = databaseCache;
    if(!(object2 instanceof MemoizedSentinel)) {
     object1 = object2;
    } else {
     Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
     Intrinsics.checkNotNullParameter(context, "context");
     RoomDatabase.Builder<WitDatabase> builder = Room.databaseBuilder(context, WitDatabase.class, "WitDatabase");
     // Migration policy set before build(); the database is then cached for the whole component.
     builder.fallbackToDestructiveMigration();
     WitDatabase built = builder.build();
     Intrinsics.checkNotNullExpressionValue(built, "Room\n        .databaseBu\u2026ration()\n        .build()");
     object1 = built;
     DoubleCheck.reentrantCheck(databaseCache, object1);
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
  * One provider class serves two bindings chosen by providerIndex: 0 returns the cached user
  * repository and 1 returns the application context. Any other index throws AssertionError only
  * when get is called, not at construction.
  */
 public final class SwitchingProvider<T> implements Provider<T> {
  public final int providerIndex;

  @Override
  public T get() {
   int index = this.providerIndex;
   if(index != 0) {
    if(index != 1) {
     throw new AssertionError(this.providerIndex);
    }
    return (T) ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
   }
   // For index 0 the repository is built at most once under the sentinel lock. For example, two
   // view model factories calling get both receive the instance stored in userRepositoryCache.
   AppComponentImpl component = AppComponentImpl.this;
   Object object1 = component.userRepositoryCache;
   if(object1 instanceof MemoizedSentinel) {
    synchronized(object1) {
     Object object2 = component.userRepositoryCache;
     if(!(object2 instanceof MemoizedSentinel)) {
      object1 = object2;
     } else {
      object1 = component.buildUserRepository();
      Intrinsics.checkNotNullParameter(object1, "userRepositoryImpl");
      DoubleCheck.reentrantCheck(component.userRepositoryCache, object1);
      component.userRepositoryCache = object1;
     }
    }
   }
   return (T) object1;
  }

  public SwitchingProvider(int providerIndex) {
   this.providerIndex = providerIndex;
  }
 }

 /**
  * Holds no state, and build returns a new retained component each time.
  */
 public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {

  public ActivityRetainedComponentBuilderImpl(ConstructorMarker marker) {
  }

  @Override
  public ActivityRetainedComponentImpl build() {
   return new ActivityRetainedComponentImpl(null);
  }
 }

 /**
  * Activity-retained scope that holds only the ActivityRetainedLifecycle and creates activity
  * component builders.
  */
 public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public volatile Object lifecycleCache = new MemoizedSentinel();

  public ActivityRetainedComponentImpl(ConstructorMarker marker) {
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
   // Creates the lifecycle object once per retained component, using the same sentinel locking as
   // at application level.
   Object object = lifecycleCache;
   if(object instanceof MemoizedSentinel) {
    synchronized(object) {
     Object object1 = lifecycleCache;
      if(!(object1 instanceof MemoizedSentinel)) {
       object = object1;
      } else {
       object = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
       DoubleCheck.reentrantCheck(lifecycleCache, object);
       lifecycleCache = object;
      }
     }
    }
   return (ActivityRetainedLifecycle) object;
   }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
   return new ActivityComponentBuilderImpl(null);
  }

  /**
   * activity(...) must be called before build(). Otherwise the component stores null, and
   * getActivityViewModelFactory fails when it reads the intent.
   */
  public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
   public Activity activity;

   public ActivityComponentBuilderImpl(ConstructorMarker marker) {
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


  /**
   * Holds the Activity and one lazily created provider per view model factory. Fragment components
   * built from it share these providers, because their viewModelFactories call runs on this
   * instance.
   */
  public final class ActivityComponentImpl extends ActivityComponentBase {

   public volatile Provider<SplashViewModelFactory> splashViewModelFactoryProvider;

   public volatile Provider<ShareViewModelFactory> shareViewModelFactoryProvider;

   public volatile Provider<VideoDetailViewModelFactory> videoDetailViewModelFactoryProvider;

   public volatile Provider<TrackerDetailViewModelFactory> trackerDetailViewModelFactoryProvider;

   public volatile Provider<TrackerListViewModelFactory> trackerListViewModelFactoryProvider;

   public final Activity activity;

   public volatile Provider<SearchViewModelFactory> searchViewModelFactoryProvider;
   public volatile Provider<VideoListViewModelFactory> videoListViewModelFactoryProvider;

   /**
    * Wraps a SavedStateViewModelFactory for the activity in a HiltViewModelFactory that uses the
    * class-name map. The intent extras become the default saved-state arguments, or null when the
    * activity has no intent.
    */
   @Override
   public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
    Activity hostActivity = activity;
    Application applicationContext = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule);
    final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map =  viewModelFactories();
    // The cast requires the host to be a ComponentActivity, and any other Activity type throws
    // ClassCastException here.
    ComponentActivity componentActivity = (ComponentActivity)hostActivity;
    Bundle bundle = hostActivity.getIntent() != null ? hostActivity.getIntent().getExtras() : null;
    SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, componentActivity, bundle);
    return Collections.singleton(new HiltViewModelFactory(componentActivity, bundle, savedStateFactory, map));
   }

   public ActivityComponentImpl(Activity activity, ConstructorMarker marker) {
    this.activity = activity;
   }

   @Override
   public FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call returns a new builder, and so a new fragment component per build.
    return new FragmentComponentBuilderImpl(null);
   }

   @Override
   public void inject(MainContainer instance) {

   }

   /**
    * fragment(...) must be called before build(), because getFragmentViewModelFactory reads the
    * stored fragment's arguments.
    */
   public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public Fragment fragment;

    public FragmentComponentBuilderImpl(ConstructorMarker marker) {
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
     this.fragment = fragment;
     return this;
    }

    @Override
    public FragmentComponentImpl build() {
     return new FragmentComponentImpl(fragment, null);
    }
   }

   /**
    * Builds the class-name-to-factory map, creating each provider on first call; each field holds
    * the provider of the factory it is named after.
    */
   public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories() {
    // Sized for the seven entries added below. Adding a view model means a new put, a new provider
    // field and a new case in ViewModelFactoryProvider.
    MapBuilder builder = MapBuilder.newMapBuilder(7);
    // Provider fields are filled without locking, so a race can leave two provider objects, but
    // each one builds an equivalent factory.
    Provider localProvider = searchViewModelFactoryProvider;
    if(localProvider == null) {
     localProvider = new ViewModelFactoryProvider<>(0);
     searchViewModelFactoryProvider = (ViewModelFactoryProvider) localProvider;
    }
    // The key is the view model's fully qualified class name. For example, a request for
    // SearchViewModel resolves to the provider with index 0, which builds a SearchViewModelFactory
    // around the shared repository provider.
    builder.put("app.dorneno.tracker.presentation.ui.search.SearchViewModel", localProvider);
    localProvider = shareViewModelFactoryProvider;
    if(localProvider == null) {
     localProvider = new ViewModelFactoryProvider<>(1);
     shareViewModelFactoryProvider = (ViewModelFactoryProvider) localProvider;
    }
    builder.put("app.dorneno.tracker.presentation.ui.ShareViewModel", localProvider);
    localProvider = splashViewModelFactoryProvider;
    if(localProvider == null) {
     localProvider = new ViewModelFactoryProvider<>(2);
     splashViewModelFactoryProvider = (ViewModelFactoryProvider) localProvider;
    }
    builder.put("app.dorneno.tracker.presentation.ui.splash.SplashViewModel", localProvider);
    localProvider = trackerDetailViewModelFactoryProvider;
    if(localProvider == null) {
     localProvider = new ViewModelFactoryProvider<>(3);
     trackerDetailViewModelFactoryProvider = (ViewModelFactoryProvider) localProvider;
    }
    builder.put("app.dorneno.tracker.presentation.ui.trackerdetail.TrackerDetailViewModel", localProvider);
    localProvider = trackerListViewModelFactoryProvider;
    if(localProvider == null) {
     localProvider = new ViewModelFactoryProvider<>(4);
     trackerListViewModelFactoryProvider = (ViewModelFactoryProvider) localProvider;
    }
    builder.put("app.dorneno.tracker.presentation.ui.trackerlist.TrackerListViewModel", localProvider);
    localProvider = videoDetailViewModelFactoryProvider;
    if(localProvider == null) {
     localProvider = new ViewModelFactoryProvider<>(5);
     videoDetailViewModelFactoryProvider = (ViewModelFactoryProvider) localProvider;
    }
    builder.put("app.dorneno.tracker.presentation.ui.videodetail.VideoDetailViewModel", localProvider);
    localProvider = videoListViewModelFactoryProvider;
    if(localProvider == null) {
     localProvider = new ViewModelFactoryProvider<>(6);
     videoListViewModelFactoryProvider = (ViewModelFactoryProvider) localProvider;
    }
    builder.put("app.dorneno.tracker.presentation.ui.videolist.VideoListViewModel", localProvider);
    return builder.build();
   }



   /**
    * Maps factoryIndex to a factory constructor and builds a new factory on every get. Indices 0,
    * 3, 4 and 6 also receive the application-scoped repository provider, and 6 additionally
    * receives the context provider.
    */
   public final class ViewModelFactoryProvider<T> implements Provider<T>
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
       Provider contextProvider = component.contextProvider;
       if(contextProvider == null) {
        // Stored on the application component, so every activity component reuses one context
        // provider once it is created.
        contextProvider = component.new SwitchingProvider<>(1);
        component.contextProvider = contextProvider;
       }
       return (T) new VideoListViewModelFactory(contextProvider,
        lazyProvider(AppComponentImpl.this));
      }
      default:
       // Only the indices 0 to 6 passed in viewModelFactories are valid.
       throw new AssertionError(factoryIndex);
     }
    }


    public ViewModelFactoryProvider(int factoryIndex) {
     this.factoryIndex = factoryIndex;
    }
    public final int factoryIndex;
   }


   /**
    * Fragment-level component holding the Fragment. Its inject methods set nothing, and view
    * models get their dependencies through the factory map instead.
    */
   public final class FragmentComponentImpl extends FragmentComponentBase {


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

    public FragmentComponentImpl(Fragment fragment, ConstructorMarker marker) {
     this.fragment = fragment;
    }

    /**
     * Same construction as the activity version, except that the fragment is the saved-state owner
     * and its arguments Bundle, possibly null, supplies the defaults.
     */
    @Override
    public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
     Fragment hostFragment = fragment;
     Application applicationContext = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule);
     final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> map =  viewModelFactories();
   Bundle  bundle =  hostFragment.getArguments();
     SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory(applicationContext, hostFragment, bundle);
     return Collections.singleton(new HiltViewModelFactory(hostFragment, bundle, savedStateFactory, map));

    }
   }
  }

 }

}
