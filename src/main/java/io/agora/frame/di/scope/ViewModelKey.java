package io.agora.frame.di.scope;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Map key of a view model binding: its class, as {@link io.agora.frame.base.ViewModelFactory}
 * looks it up.
 */
@MapKey
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
    /**
     * The view model class the binding is filed under in the map. Two bindings for the same class
     * conflict.
     */
    Class<? extends ViewModel> value();
}
