/*
 * Lists the user's withdraw records page by page in a pull-to-refresh recycler. Records are
 * requested through RequestUserInfoModel, and each extractRecordState value is passed to
 * bindListState together with the adapter, load service and views. pageNum is the shared page
 * cursor: pull-to-refresh resets it to 1, load-more increments it and passes false, while the
 * first load and the load service retry reuse its current value and pass true. lazyLoadData also
 * binds the back button to navigate up.
 */
package com.peltenia.video.ui.fragment.me

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.kingja.loadsir.core.LoadService
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.ext.bindListState
import com.peltenia.video.app.ext.initLoadService
import com.peltenia.video.app.ext.setOnLoadMore
import com.peltenia.video.app.ext.setOnRefresh
import com.peltenia.video.app.ext.setupRecycler
import com.peltenia.video.app.network.state.ListDataUiState
import com.peltenia.video.data.model.bean.ExtractBean
import com.peltenia.video.databinding.FragmentWithdrawRecordBinding
import com.peltenia.video.ui.adapter.WithdrawRecordAdapter
import com.peltenia.video.viewmodel.request.RequestUserInfoModel
import com.peltenia.video.viewmodel.state.WithdrawRecordViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class WithdrawRecordFragment : BaseVbFragment<WithdrawRecordViewModel, FragmentWithdrawRecordBinding>() {
	/**
	 * Scoped to this fragment's own ViewModelStore through the owner and store suppliers; the null
	 * factory producer selects the default factory.
	 */
	private val viewModelLazy = createViewModelLazy(
		RequestUserInfoModel::class,
		WithdrawRecordFragmentStore(WithdrawRecordFragmentOwner(this)),
		null,
	)
	private val viewModel: RequestUserInfoModel
		get() = viewModelLazy.value
	private var pageNum = 1

	private val recordAdapterLazy = lazy(WithdrawRecordAdapterInitializer.INSTANCE)
	private val recordAdapter: WithdrawRecordAdapter
		get() = recordAdapterLazy.value
	/**
	 * Assigned in initView and read by handleRecordState, so initView must run before any record
	 * state is handled.
	 */
	private lateinit var loadsir: LoadService<Any>

	override fun createObserver() {
		super.createObserver()
		viewModel.extractRecordState.observe(this) { state ->
			handleRecordState(state)
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
		loadsir = initLoadService(mViewBind.swipeRefresh) {
			viewModel.requestExtractRecord(pageNum, true)
		}
		mViewBind.recordRecyclerview.setupRecycler(
			LinearLayoutManager(context),
			recordAdapter,
		)
		mViewBind.recordRecyclerview.setOnLoadMore { loadNextPage() }
		mViewBind.swipeRefresh.setOnRefresh {
			pageNum = 1
			viewModel.requestExtractRecord(pageNum, true)
		}
	}

	private fun handleRecordState(state: ListDataUiState<ExtractBean.RecordBean>) {
		val adapter = recordAdapter
		bindListState(
			state,
			adapter,
			loadsir,
			mViewBind.recordRecyclerview,
			mViewBind.swipeRefresh,
		)
		// Clears the refresh spinner after every delivered state.
		mViewBind.swipeRefresh.isRefreshing = false
		LogUtils.i("AppDebug", "class = MineFragment,method = createObserver $state")
	}

	private fun loadNextPage() {
		// Advanced before the request, so page 1 followed by a load-more asks for page 2.
		pageNum++
		viewModel.requestExtractRecord(pageNum, false)
	}

	override fun lazyLoadData() {
		super.lazyLoadData()
		mViewBind.swipeRefresh.isRefreshing = false
		// 请求提现记录
		viewModel.requestExtractRecord(pageNum, true)
		// 返回
		setOnclick(mViewBind.backButton) {
			nav().navigateUp()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
