package app.di;

import app.dorneno.tracker.presentation.ui.search.injection.SearchFragmentInjector;
import app.dorneno.tracker.presentation.ui.splash.injection.SplashFragmentInjector;
import app.dorneno.tracker.presentation.ui.trackerlist.injection.TrackerListInjector;
import app.videodetail.inject.VideoDetailInjector;
import app.videolist.inject.VideoListInjector;
import app.di2.TrackerDetailInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-level component contract: one inject method per fragment screen, so adding a screen
 * means adding its injector here and in FragmentComponentImpl.
 */
public abstract class FragmentComponentBase implements
  SearchFragmentInjector,
  SplashFragmentInjector,
  TrackerDetailInjector,
  TrackerListInjector,
  VideoDetailInjector,
  VideoListInjector,
  DefaultViewModelFactories.FragmentEntryPoint,
  FragmentComponent,
  GeneratedComponent {}
