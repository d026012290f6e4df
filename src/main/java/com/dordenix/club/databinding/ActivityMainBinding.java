/*
 * Binds layout activity_main without generated code. The constructor takes the inflated root,
 * finds the web view and popup container by id, tags the root and marks itself dirty. Setting the
 * vm variable marks it dirty again and asks for a rebind. executeBindings only clears the flag, so
 * hasPendingBindings turns false once the framework has run the pending bind, which
 * MainActivityTest checks right after setup.
 */
package com.dordenix.club.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordenix.club.BR;
import com.dordenix.club.R;
import com.dordenix.club.vms.MainActivityVM;
import com.dordenix.club.webview.ClubPassWebView;

// Written by hand for data binding's generator, which doesn't run here: the binding of layout activity_main.
public class ActivityMainBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ClubPassWebView webview;
    public final RelativeLayout windowParent;
    private MainActivityVM mVm;
    /**
     * Starts true, so a freshly made binding reports pending bindings until its first
     * executeBindings.
     */
    private boolean mDirty = true;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root itself is used as the RelativeLayout; a layout whose root is another view type
        // would throw ClassCastException here.
        rootLayout = (RelativeLayout) root;
        webview = root.findViewById(R.id.webview);
        windowParent = root.findViewById(R.id.windowParent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.vm is refused with false; a value of another type passed for vm
        // throws ClassCastException at the cast.
        if (variableId != BR.vm) return false;
        mVm = (MainActivityVM) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take, while requestRebind runs outside it.
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return mDirty;
    }

    // The layout binds no expression to a view: only the dirty state is cleared.
    @Override
    protected synchronized void executeBindings() {
        mDirty = false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
