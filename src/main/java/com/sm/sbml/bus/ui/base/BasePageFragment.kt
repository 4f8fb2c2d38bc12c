/*
 * Base for ViewBinding-backed pages that turns fragment lifecycle callbacks into simpler page
 * hooks. onCreate records the page name and calls onPageCreate. onCreateView makes a fresh
 * subscription container and the binding. onViewCreated enables the back callback, calls initView,
 * then starts two coroutines: one runs initPageData then refreshPageData, the other runs
 * loadPageData. onDestroyView disposes subscriptions, drops the cached binder and cancels both
 * jobs.
 */
package com.sm.sbml.bus.ui.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.android.base.view.ViewBinder
import com.sm.sbml.analytics.EventTracker
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job

abstract class BasePageFragment<T : ViewBinding> : Fragment() {
    protected val logTag: String = "【${javaClass.simpleName}】="

    private var _binding: T? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    protected val binding: T
        get() = _binding!!

    private var _binder: ViewBinder? = null
    /**
     * Built from the fragment's view on first read and cached until onDestroyView clears it, so a
     * recreated view gets a fresh binder.
     */
    open val binder: ViewBinder
        get() {
            if (_binder == null) {
                _binder = ViewBinder.bind(view)
            }
            return _binder!!
        }

    // 用于页面数据初始化
    private var collectJob: Job? = null

    // 用于加载页面数据
    private var observeJob: Job? = null

    protected abstract val pageName: String

    /**
     * Recreated in each onCreateView, so reading it before the first view exists throws, and a
     * disposed container is never reused for a later view.
     */
    lateinit var disposable: CompositeDisposable

    @Suppress("DEPRECATION")
    override fun getUserVisibleHint(): Boolean {
        return super.getUserVisibleHint()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 目标API高于23时使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bindActivity(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 记录页面名称
        EventTracker.trackPageName(pageName)
        // 页面初始化
        onPageCreate()
    }

    protected open fun bindActivity(mContext: Context) {
        // Throws ClassCastException if the context is not an Activity.
        mActivity = mContext as Activity
    }

    /**
     * 创建ViewBinding, 在[onCreateView]中调用
     */
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): T

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // 目标API低于23时使用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            bindActivity(activity)
        }
    }

    /**
     * 显示该Fragment，如：主界面切换到当前页
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPageHidden()
        } else {
            onPageShown()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        disposable = CompositeDisposable()
        _binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-enabled for each new view and registered against viewLifecycleOwner, so the
        // registration ends when this view is destroyed.
        mBackPressedCallback.isEnabled = true
        // 将其注册到OnBackPressedDispatcher中
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, mBackPressedCallback)
        // 初始化界面
        initView(view, savedInstanceState)
        // 初始化数据
        collectJob = lifecycleScope.launchWhenStarted {
            initPageData()
            // 刷新页面数据
            refreshPageData()
        }
        observeJob = lifecycleScope.launchWhenStarted { loadPageData() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.dispose()
        disposable.clear()
        // The binder holds this view; the next view binds a new one.
        _binder = null
        collectJob?.cancel()
        observeJob?.cancel()
    }

    /**
     * 页面创建时调用, 此时View还没初始化
     */
    open fun onPageCreate() {}

    /**
     * View已初始化, 可在此处做Fragment的事件监听
     */
    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    open suspend fun initPageData() {}

    /**
     * 刷新页面数据
     */
    open suspend fun refreshPageData() {}

    /**
     * 加载页面数据， 此时View已完成设置, 可加载界面数据
     */
    open suspend fun loadPageData() {}

    /**
     * 页面隐藏时，见[onHiddenChanged]
     */
    open fun onPageHidden() {}

    /**
     * 页面显示时，见[onHiddenChanged]
     */
    open fun onPageShown() {}


    protected lateinit var mActivity: Activity

    /** The attached activity, under the name the pages read. */
    val hostActivity: Activity get() = mActivity

    /** This view's subscriptions, under the name the pages pass to their requests. */
    val disposables: CompositeDisposable get() = disposable

    /** Pages that keep a view cache clear it here. */
    open fun clearFindViewByIdCache() {}

    // OnBackPressedCallback 的实例
    protected val mBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While enabled, the callback takes every back press, so the default back action
                // runs only if a page disables it.
                onBackPressed()
            }
        }
    }

    /**
     * 返回键按下时调用
     */
    open fun onBackPressed() {}
}
