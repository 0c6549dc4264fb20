/*
 * Abstract binding for a shared toolbar layout holding a Toolbar and a close ImageView. The static
 * bind lets a screen that includes this layout obtain the binding from the include's root.
 */
package com.dalvazo.gismapper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutCommonToolbarBinding extends BaseBinding {
    @NonNull
    public final Toolbar toolbarCommon;
    @NonNull
    public final ImageView ivClose;

    protected LayoutCommonToolbarBinding(Object bindingComponent, View root,
            Toolbar toolbarCommon,
            ImageView ivClose) {
        super(bindingComponent, root);
        this.toolbarCommon = toolbarCommon;
        this.ivClose = ivClose;
    }

    // Binds an included copy of this layout; the include's root keeps its own tag
    public static LayoutCommonToolbarBinding bind(@NonNull View view) {
        // The generic result of DataBindingUtil.bind is cast to this type, so a view bound to
        // another layout throws ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
