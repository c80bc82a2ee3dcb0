/*
 * GeneratedAppGlideModuleImpl gives Glide a new instance of this factory, and Glide's retriever
 * calls build whenever it needs a request manager for a lifecycle.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import uno.intersoft.presentation.image_slider.gilde_loader.GlideRequestManager;

/**
 * What Glide's annotation processor generates: builds every request manager as a
 * GlideRequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // The four arguments pass through unchanged.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
