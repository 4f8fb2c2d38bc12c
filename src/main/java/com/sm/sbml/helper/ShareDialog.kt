/*
 * Builds an invitation card from a layout, fills it with the user's id, avatar, nickname and app
 * name, then shares a rendered image of it to a chosen app. Control runs show → setupView →
 * fetchShareUrl, then asynchronously onSuccess → shareCard → captureCardBitmap → saveBitmap →
 * shareToTarget. That last step hands the saved image to a fixed app component through an
 * ACTION_SEND chooser. setupView must run before the request because onSuccess writes into the
 * lateinit binding. The companion holds stateless file and intent helpers, while each instance
 * keeps the activity and target string for one share.
 */
package com.sm.sbml.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import com.android.base.application.BaseApp
import com.android.base.application.strategy
import com.android.base.glide.GlideApp
import com.android.base.helper.download.DownloadHelper
import com.android.base.io.IoUtils
import com.android.base.net.exception.ApiException
import com.android.base.utils.LogUtils
import com.android.base.utils.ScreenUtils
import com.android.base.utils.ToastUtils
import com.sm.sbml.R
import com.sm.sbml.core.event.EventReporter
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.api.user.ConfRepository
import com.sm.sbml.storage.UserData
import com.sm.sbml.bus.net.remote.model.VmShareUrl
import com.sm.sbml.databinding.LayoutShareBinding
import com.sm.sbml.sys.utils.AppFileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class ShareDialog private constructor() {

    companion object {
        /**
         * Screen size and image size are read once, when the companion is first initialized, and
         * every instance reuses them; captureCardBitmap renders the card at exactly this screen
         * size.
         */
        private val screenWidth = ScreenUtils.screenWidth()
        private val screenHeight = ScreenUtils.screenHeight()
        private val qrSize = ScreenUtils.dp2px(90)

        /**
         * Each access builds a fresh ComponentName for one package and activity, so the send
         * intent is addressed to that activity rather than to any image handler.
         */
        private val qqComponent: ComponentName
            get() = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")

        private val wechatComponent: ComponentName
            get() = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")

        private val momentsComponent: ComponentName
            get() = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")

        fun createShareDialog(): ShareDialog {
            // A new ShareDialog on every call; nothing is cached, so state from one share never
            // carries into the next.
            return ShareDialog()
        }

        /** The form the callers use. */
        fun getInstance(): ShareDialog = createShareDialog()

        /**
         * 分享到qq或qq空间
         * @param file 分享的文件
         */
        fun shareToQq(activity: Activity?, file: File?) {
            // Both the "qq" and "qzone" targets in shareToTarget end here with the same component.
            startShareIntent(activity, file, qqComponent)
        }

        /**
         * 分享到微信
         * @param file 分享的文件
         */
        fun shareToWechat(activity: Activity?, file: File?) {
            startShareIntent(activity, file, wechatComponent)
        }

        /**
         * @param description  描述
         * @param file 分享的文件
         */
        fun shareToMoments(activity: Activity?, description: String?, file: File?) {
            // Unlike startShareIntent, a null file is also rejected here, returning silently with
            // no toast.
            if (activity == null || file == null) {
                return
            }
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                // shareToTarget passes an empty string as this description.
                shareIntent.putExtra("Kdescription", description)
                val uri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    uri = FileProvider.getUriForFile(
                        BaseApp.instance().applicationContext,
                        AppFileProvider::class.java.name, file
                    )
                } else {
                    uri = Uri.fromFile(file)
                }
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.component = momentsComponent
                // If the addressed app is absent, startActivity throws ActivityNotFoundException,
                // caught below with a toast.
                activity.startActivity(Intent.createChooser(shareIntent, "分享"))
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                ToastUtils.show("未安装微信")
            }

        }

        private fun writeBitmapFile(bitmap: Bitmap?): File {
            // Images go into a fixed sharePicsss folder under the download directory, which is
            // emptied and deleted first, so only the newest share image stays on disk.
            val filePath = DownloadHelper.getDownloadDir().toString() + File.separator + "sharePicsss"
            val pathFile = File(filePath)
            // If the path exists but listFiles returns null, deleteRecursively returns without
            // removing it, and mkdir is then skipped.
            deleteRecursively(pathFile)
            if (!pathFile.exists()) {
                pathFile.mkdir()
            }
            // Name form is "<currentTimeMillis>_share.png", unique per millisecond.
            val file = File(filePath + File.separator + System.currentTimeMillis() + "_share.png")
            var fos: FileOutputStream? = null
            try {
                // Opening the stream creates the file, so it exists even when bitmap is null; if
                // opening fails, no file is made and saveBitmap returns null.
                fos = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 30, fos)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } finally {
                IoUtils.closeQuietly(fos)
            }
            return file
        }

        /**
         * Children are deleted first because File.delete fails on a non-empty directory; the last
         * delete removes the start path itself.
         */
        private fun deleteRecursively(file: File) {
            if (file.exists()) {
                val files = file.listFiles() ?: return
                for (f in files) {
                    if (f.isDirectory) {
                        deleteRecursively(f)
                    } else {
                        f.delete()
                    }
                }
            }
            file.delete()
        }

        /**
         * Used by shareToQq and shareToWechat; same flow as shareToMoments without the description
         * extra, and only activity is checked for null.
         */
        fun startShareIntent(activity: Activity?, file: File?, component: ComponentName) {
            if (activity == null) {
                return
            }
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                val uri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    uri = FileProvider.getUriForFile(
                        BaseApp.instance().applicationContext,
                        AppFileProvider::class.java.name, file!!
                    )
                } else {
                    uri = Uri.fromFile(file)
                }
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.component = component
                activity.startActivity(Intent.createChooser(shareIntent, "分享"))
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                ToastUtils.show("未安装微信")
            }

        }
    }

    /**
     * Set by setupView inside show and read by the fetchShareUrl callback and captureCardBitmap,
     * so neither may run before show.
     */
    private lateinit var binding: LayoutShareBinding
    private var activity: Activity? = null
    /**
     * Only "qzone", "qq", "wechat" and "moment" lead to a share; any other value, including null,
     * does nothing after the event is reported.
     */
    private var shareTarget: String? = null

    private fun setupView() {
        binding = LayoutShareBinding.inflate(LayoutInflater.from(activity!!), null, false)
        binding.secondTextView.text = "我的邀请码：${UserData.getUserId()}"
        GlideApp.with(activity!!)
            .load(UserData.getPhotoUrl())
            .override(ScreenUtils.dp2px(50), ScreenUtils.dp2px(50))
            .placeholder(R.mipmap.ic_launcher)
            .into(binding.avatarView)
        val appName = strategy().appChiName()
        var nickName = UserData.getNickNameOrDefault()
        // Names of five or more characters become their first five plus "..", e.g. "abcdefg" →
        // "abcde.."; a five-character name also gains "..".
        if (nickName.length >= 5) {
            nickName = nickName.substring(0, 5) + ".."
        }
        // trimIndent strips the shared leading indentation and the blank first and last lines,
        // leaving three lines.
        binding.firstTextView.text = """
             Hi，我是$nickName
             一起来体验${appName}，
             享受轻松挣钱的快乐吧～
             """.trimIndent()
    }

    private fun shareToTarget(file: File) {
        // Reported before dispatch, even when the target matches no branch.
        EventReporter.instance.report("send_invite", 5)
        when (shareTarget) {
            "qzone" -> shareToQq(activity, file)
            "qq" -> shareToQq(activity, file)
            "wechat" -> shareToWechat(activity, file)
            "moment" -> shareToMoments(activity, "", file)
        }
    }

    /**
     * False when activity is null, since null == false is false, as well as when it is destroyed.
     */
    private val isActivityAlive: Boolean get() = activity?.isDestroyed == false

    private fun fetchShareUrl() {
        ConfRepository.getInstance().fetchShareUrl().subscribe(object : RequestObserver<VmShareUrl>(null) {
            override fun onSuccess(data: VmShareUrl) {
                // The server's share URL gets environment, OS, package and user id parameters
                // appended before use.
                val builder = UrlBuilder.obtain(data.shareUrl)!!.apply {
                    appendEnv()
                    appendOs()
                    appendPkgId()
                    appendUserId()
                }

                val finalUrl = builder.getUrl()
                LogUtils.d("分享链接==$finalUrl")
                // qrSize is passed as both width and height; a non-null result becomes the card's
                // image.
                val qr = com.dtr.zxing.a.a.a(finalUrl, qrSize, qrSize)

                if (qr != null) {
                    binding.imageView.setImageBitmap(qr)
                    // The card is captured only after the image is set, so the image appears in
                    // the rendered bitmap.
                    shareCard()
                } else {
                    ToastUtils.show("处理失败，请重试！")
                }
            }

            override fun onFailure(e: ApiException?) {
                // super.onFailure runs the observer's default handling before the toast.
                super.onFailure(e)
                ToastUtils.show("获取分享链接失败，请稍后再试！")
            }
        })
    }


    private fun saveBitmap(bitmap: Bitmap): File? {
        val file = writeBitmapFile(bitmap)
        return if (file.exists()) {
            LogUtils.d("微信分享图 路径=" + file.getAbsolutePath())
            file
        } else {
            null
        }
    }

    private fun shareCard() {
        // The request completes asynchronously, so the activity may be destroyed by now; then
        // nothing is rendered or shared.
        if (!isActivityAlive) {
            return
        }
        val bitmap = captureCardBitmap()
        val file = saveBitmap(bitmap)
        file?.let {
            shareToTarget(file)
        }
    }

    private fun captureCardBitmap(): Bitmap {
        // The view was inflated with no parent, so it is measured with EXACTLY specs at screen
        // size and laid out by hand; without layout its children would have no size and draw
        // nothing.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY)
        )
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
        // ARGB_8888 uses four bytes per pixel, e.g. a 1080×1920 screen gives 8,294,400 bytes.
        val bitmap = Bitmap.createBitmap(binding.root.measuredWidth, binding.root.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.root.draw(canvas)
        return bitmap
    }

    /**
     * Returns this in every case; a null or destroyed activity leaves the dialog unset and sends
     * no request.
     */
    fun show(activity: Activity?, shareTarget: String?): ShareDialog {
        if (activity == null || activity.isDestroyed) {
            return this
        }
        this.activity = activity
        this.shareTarget = shareTarget
        setupView()
        fetchShareUrl()
        return this
    }

}
