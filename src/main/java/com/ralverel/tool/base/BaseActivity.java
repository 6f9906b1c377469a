/*
 * Gives every screen the same start-up. attachBaseContext applies the stored night mode and, when
 * one is stored, a text scale before the activity gets its context. onCreate then inflates the
 * ViewBinding named by the subclass's type argument, shows its root and calls initActivity.
 * BaseFragment also uses inflateBinding for the same reflective inflation.
 */
package com.ralverel.tool.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBinding;

import com.ralverel.tool.activity.FontSizeActivity;
import com.ralverel.tool.application.Application;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.decode.StringDecoder;

/** Inflates the screen's binding, named by the type argument, shows it, then calls initActivity. */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate before initActivity, so subclasses can use it there; it is still null
     * in attachBaseContext.
     */
    public VB binding;
    public Context context;

    public abstract void initActivity(Bundle savedInstanceState);

    @Override
    protected void attachBaseContext(Context newBase) {
        // MainActivity's day/night switch, as it saves it
        SharedPreferences preferences = newBase.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), MODE_PRIVATE);
        // The preference file name and the key are both decoded at run time; false is the default
        // passed in.
        boolean night = Application.read(preferences, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        getDelegate().setLocalNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // FontSizeActivity's saved scale of the text size
        if (preferences.contains(FontSizeActivity.FONT_SCALE)) {
            // Only fontScale is set on the override, so a stored 1.3 makes the new context scale
            // sp text by 1.3 while the rest of newBase's configuration stays.
            Configuration configuration = new Configuration();
            configuration.fontScale = preferences.getFloat(FontSizeActivity.FONT_SCALE, 1.0f);
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // getClass() is the concrete subclass, so the search for the VB argument starts at the
        // most derived class.
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        // Called after setContentView, so subclasses set up views that are already the content.
        initActivity(savedInstanceState);
    }

    /** Finds the ViewBinding type argument of the first generic superclass of cls and inflates it. */
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflateBinding(Class<?> cls, LayoutInflater inflater) {
        // Walks up from cls. For Screen extends BaseActivity<ActivityApkBinding>, the first step
        // finds ActivityApkBinding. An argument that is a type variable, as on a still-generic
        // intermediate class, is passed over and the walk goes on.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Only the first type argument is checked, so the binding has to be the first
                // parameter of the generic superclass.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (B) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Reached when no class up the chain has a concrete ViewBinding as its first type
        // argument.
        throw new IllegalStateException("no ViewBinding type argument on " + cls);
    }
}
