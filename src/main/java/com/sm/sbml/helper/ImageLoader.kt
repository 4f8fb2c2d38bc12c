/*
 * Builds Glide requests for an Activity or Fragment and loads them into an ImageView or bitmap
 * target, skipping the load when the host is already gone. Requests made by buildActivityRequest
 * and buildFragmentRequest get full disk caching. The ImageView loaders add dontAnimate when
 * withAnim is false, and loadImageWithPlaceholder also adds its placeholder and error resources.
 */
package com.sm.sbml.helper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.android.base.glide.GlideApp
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget

object ImageLoader {

    private fun applyDiskCache(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // DiskCacheStrategy.ALL caches both the fetched source and the decoded result.
        return requestBuilder.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
    }

    fun loadImage(activity: Activity, url: String?, simpleTarget: SimpleTarget<Bitmap>) {
        // isDestroyed exists only from API 17, so older devices fall back to isFinishing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (activity.isDestroyed) return
        } else {
            if (activity.isFinishing) return
        }
        GlideApp.with(activity).asBitmap().load(url).into(simpleTarget)
    }

    /**
     * Returns null for a missing or dead activity, which callers treat as nothing to load.
     */
    fun buildActivityRequest(activity: Activity?, url: String?): RequestBuilder<Drawable>? {
        if (activity == null) {
            return null
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (activity.isDestroyed) return null
        } else {
            if (activity.isFinishing) return null
        }
        return applyDiskCache(GlideApp.with(activity).load(url))
    }

    fun buildFragmentRequest(fragment: Fragment?, url: String?): RequestBuilder<Drawable> {
        // fragment!! throws on null; loadFragmentImage checks for null before calling this.
        return applyDiskCache(GlideApp.with(fragment!!).load(url))
    }

    fun loadImage(activity: Activity?, url: String?, imageView: ImageView?, withAnim: Boolean) {
        // A dead activity returns here quietly, but imageView!! on the next line throws if the
        // view is null while the activity is alive.
        val builder = buildActivityRequest(activity, url) ?: return
        (if (!withAnim) builder.apply(RequestOptions().dontAnimate()) else builder).into(imageView!!)
    }

    fun loadImageWithPlaceholder(activity: Activity?, url: String?, imageView: ImageView?, withAnim: Boolean, placeholder: Int, errorDrawable: Int) {
        if (activity == null || activity.isDestroyed) return
        val builder = buildActivityRequest(activity, url) ?: return
        (if (!withAnim) builder.apply(RequestOptions().dontAnimate().placeholder(placeholder).error(errorDrawable)) else builder.apply(RequestOptions().placeholder(placeholder).error(errorDrawable))).into(imageView!!)
    }

    fun loadFragmentImage(fragment: Fragment?, url: String?, imageView: ImageView?, withAnim: Boolean) {
        if (fragment == null || fragment.isDetached || fragment.activity == null) return
        val request = buildFragmentRequest(fragment, url)
        (if (!withAnim) request.apply(RequestOptions().dontAnimate()) else request).into(imageView!!)
    }
}
