/*
 * Dagger module that keeps one Context given at construction, exposes it under the
 * "activity_context" name and builds alert dialog builders from it.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

@dagger.Module
public class AppModule {

    Context context;

    /**
     * The context is stored without a null check and returned as is by providesContext.
     */
    public AppModule(Context context){
        this.context = context;
    }

    @Provides
    @Named("activity_context")
    Context providesContext() {
        return context;
    }


    @Provides
    @Inject
    public CustomAlertDialogBuilder provideAlertBuilder( @Named("activity_context") Context context) {
        return new CustomAlertDialogBuilder(context);
    }

}
