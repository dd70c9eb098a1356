/*
 * Binds and unbinds the three views of SplashScreenActivity. bind first creates the unbinder, then
 * looks up each view by id in the source, casts it and stores it in the activity's package-private
 * field. The returned Unbinder later nulls those same fields, which is why this class sits in the
 * activity's package.
 */
package com.ixroto.rtmmobile.splashscreen.controller.viewcontroller;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BindingsUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws rather than returning null when the id is absent, and the "field
        // '...'" text names the target in that error.
        target.mSplashScreenLogo = finder.castView(finder.findRequiredView(source, R.id.splash_screen_logo, "field 'mSplashScreenLogo'"), R.id.splash_screen_logo, "field 'mSplashScreenLogo'");
        target.mSplashScreenSelectLanguageEnglishTextView = finder.castView(finder.findRequiredView(source, R.id.splash_screen_select_language_english_text_view, "field 'mSplashScreenSelectLanguageEnglishTextView'"), R.id.splash_screen_select_language_english_text_view, "field 'mSplashScreenSelectLanguageEnglishTextView'");
        target.mSplashScreenParentLayout = finder.castView(finder.findRequiredView(source, R.id.splash_screen_parent_layout, "field 'mSplashScreenParentLayout'"), R.id.splash_screen_parent_layout, "field 'mSplashScreenParentLayout'");
        return unbinder;
    }

    /**
     * This is protected so a subclass binder can return its own BindingsUnbinder that clears more
     * fields.
     */
    protected BindingsUnbinder<T> createUnbinder(T target) {
        return new BindingsUnbinder<>(target);
    }

    protected static class BindingsUnbinder<T extends SplashScreenActivity> implements Unbinder {
        private T target;

        protected BindingsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after clearing, so a second unbind call hits this check and throws
            // instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(this.target);
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.mSplashScreenLogo = null;
            target.mSplashScreenSelectLanguageEnglishTextView = null;
            target.mSplashScreenParentLayout = null;
        }
    }
}
