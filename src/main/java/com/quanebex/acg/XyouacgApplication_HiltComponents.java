/*
 * Declares the tree of components that Dagger builds: SingletonC is the root, with ServiceC and
 * ActivityRetainedC as its children. ActivityC and ViewModelC sit under ActivityRetainedC,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each parent reaches
 * a child through a small module that names the subcomponent and binds its Builder to the matching
 * Hilt builder interface. Scope annotations tie cached objects to each component's lifetime. The
 * injector interfaces a component implements decide which Android classes it can fill, such as
 * MainActivity in ActivityC and the push and download services in ServiceC.
 */
package com.quanebex.acg;

import com.quanebex.acg.data.download.BootReceiver_GeneratedInjector;
import com.quanebex.acg.data.push.PushMessagingService_GeneratedInjector;
import com.quanebex.acg.service.DownloadService_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import javax.inject.Singleton;

/**
 * The component hierarchy of the application, in the form Hilt generates it: each component
 * extends the entry points that Hilt's runtime and the injected classes cast it to. The checked-in
 * {@link DaggerXyouacgApplication_HiltComponents_SingletonC} implements them.
 */
public final class XyouacgApplication_HiltComponents {
  /**
   * Serves only as a namespace, so it cannot be instantiated.
   */
  private XyouacgApplication_HiltComponents() {
  }

  /**
   * Declaring ServiceC as a subcomponent here lets SingletonC create it, and the binding exposes
   * its Builder as ServiceComponentBuilder; DisableInstallInCheck allows the module to lack an
   * InstallIn annotation.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    @dagger.Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Lets SingletonC build ActivityRetainedC through ActivityRetainedComponentBuilder.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    @dagger.Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so each activity component is a child of the retained component
   * and outlives nothing above it.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    @dagger.Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also included by ActivityRetainedC, so view-model components share the retained scope's
   * objects but not ActivityC's.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    @dagger.Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityC, which makes ViewC a child of the activity.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @dagger.Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by ActivityC, so fragment components can use activity-scoped objects.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    @dagger.Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included by FragmentC, so ViewWithFragmentC sits under a fragment rather than directly under
   * the activity.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @dagger.Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * The root component is built with the application context module and holds Singleton-scoped
   * objects. It implements the application and boot-receiver injectors and the entry points used
   * to create retained and service children.
   */
  @dagger.Component(modules = {ApplicationContextModule.class, ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class})
  @Singleton
  public abstract static class SingletonC implements XyouacgApplication_GeneratedInjector,
      BootReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * One instance per service, with ServiceScoped objects cached for that service's lifetime; it
   * injects the push messaging and download services.
   */
  @dagger.Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements PushMessagingService_GeneratedInjector,
      DownloadService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Extending Hilt's builder type lets ServiceComponentManager create this component through the
     * entry point on SingletonC.
     */
    @dagger.Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Survives activity recreation, so ActivityRetainedScoped objects and view-model components
   * outlive a single activity instance.
   */
  @dagger.Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class})
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @dagger.Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance; it injects MainActivity and supplies the entry points that the
   * view-model factory and the fragment and view managers cast it to.
   */
  @dagger.Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class})
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @dagger.Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One per view model, so ViewModelScoped objects are shared only within that view model. The
   * factories entry point is how Hilt's factory finds the bound view models.
   */
  @dagger.Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @dagger.Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built for views attached directly to an activity, with ViewScoped objects living as long as
   * that component.
   */
  @dagger.Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @dagger.Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per fragment, supplying the fragment's view-model factory and the builder for views inside
   * fragments.
   */
  @dagger.Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @dagger.Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Shares the ViewScoped annotation with ViewC but sits under FragmentC, so its views can use
   * fragment-scoped objects.
   */
  @dagger.Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @dagger.Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
