/*
 * A Dialog that passes content, title, feature, find-view and menu calls to a delegate of type g,
 * created once and reused. The constructor builds the delegate and calls its a(null) and then j().
 * onCreate calls i() before the platform onCreate and a(savedInstanceState) after it. onStop calls
 * d() after the platform onStop. Key events go through gx.a with a callback that reaches the
 * platform dispatch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class BaseDialog extends Dialog implements f {
    private g delegate;
    /**
     * The callback must call superDispatchKeyEvent, not dispatchKeyEvent. dispatchKeyEvent is
     * overridden to call gx.a, so calling it here would loop back into gx.a.
     */
    private final gx.a keyCallback = new gx.a() {
        @Override
        public boolean a(KeyEvent event) {
            return BaseDialog.this.superDispatchKeyEvent(event);
        }
    };

    public BaseDialog(Context context, int themeId) {
        // resolveThemeId is static, so it can run in the super() argument before any instance
        // fields exist.
        super(context, resolveThemeId(context, themeId));
        g delegate = getDelegate();
        delegate.a((Bundle) null);
        delegate.j();
    }

    @Override
    public x a(x.a callback) {
        return null;
    }

    @Override
    public void a(x mode) {
    }

    @Override
    public void b(x mode) {
    }

    /**
     * A nonzero themeId is returned as is. Zero resolves the b.a.dialogTheme attribute from the
     * context theme and returns its resourceId.
     */
    private static int resolveThemeId(Context context, int themeId) {
        if (themeId != 0) {
            return themeId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(b.a.dialogTheme, outValue, true);
        return outValue.resourceId;
    }

    public boolean requestFeature(int featureId) {
        return getDelegate().c(featureId);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().b(view, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        g delegate = getDelegate();
        delegate.i();
        super.onCreate(savedInstanceState);
        delegate.a(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().d();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return gx.a(this.keyCallback, getWindow().getDecorView(), this, event);
    }

    /**
     * Package-private bridge that lets the anonymous keyCallback reach Dialog's own
     * dispatchKeyEvent.
     */
    boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return getDelegate().a(id);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().a(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().b(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().a(view, params);
    }

    @Override
    public void setTitle(int titleId) {
        // Updates both the platform dialog title and the delegate. The delegate receives the
        // string resolved through getContext().getString.
        super.setTitle(titleId);
        getDelegate().a(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().a(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().f();
    }

    /**
     * The constructor calls this first, so every later caller gets the same delegate. The dialog
     * is passed twice: once as the dialog and once as the f callback.
     */
    public g getDelegate() {
        if (this.delegate == null) {
            this.delegate = g.a(this, this);
        }
        return this.delegate;
    }
}
