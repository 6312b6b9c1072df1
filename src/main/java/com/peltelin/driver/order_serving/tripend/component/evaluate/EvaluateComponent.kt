/*
 * Shows a post-trip rating card inside a ConstraintLayout, either as a sequence of feedback
 * questions or as a satisfaction rating, and opens detail or feedback dialogs from it. Every
 * constructor inflates the layout and finds the title, the answer container and the detail
 * entrance, so those views exist before any refresh call. initGlobalData must run before any click
 * handler or reload, because they dereference the stored activity and order id with !!. Question
 * answers are uploaded and redrawn in place. Satisfaction dialogs call back into
 * refreshEvaluateData, which requests trip details again and redraws the satisfaction view from
 * the response.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.view.FragmentDialogHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.OrderStatistics
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionUploader
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDetailFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.SatisfactionFeedbackFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequest
import java.io.Serializable

class EvaluateComponent : ConstraintLayout {

    /**
     * Last satisfaction data received, kept so the detail entrance click reads the newest value
     * rather than the one captured when the listener was set.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    private var mOid: String? = null
    private var mTravelId: String? = null
    private var mActivity: FragmentActivity? = null

    /**
     * Passed to the trip detail request as two flags: scene not equal to 1, and scene equal to 3.
     */
    private var mScene = 0

    //View
    private lateinit var mRootView: View
    private lateinit var mTvEvaluateTitle: KfTextView  //评价标题
    private lateinit var mContentContainer: LinearLayout  //详情容器
    private lateinit var mDetailEntrance: KfTextView  //评价详情入口


    ////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////

    /**
     * 代码创建时调用此构造方法
     */
    constructor(context: Context) : super(context) {
        initGlobalView()
    }

    /**
     * 有属性并且使用该自定义View时会调用此构造方法
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGlobalView()
    }

    /**
     * 指定默认样式属性时调用此构造方法
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initGlobalView()
    }


    ////////////////////////////////////////////////////////////
    // Init
    ////////////////////////////////////////////////////////////

    /**
     * 初始化UI
     */
    private fun initGlobalView() {
        // attachToRoot is true, so the inflated layout becomes a child of this view, and mRootView
        // is this component itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.hh_main_view_component_evaluate, this, true)

        mTvEvaluateTitle = mRootView.findViewById<KfTextView>(R.id.component_tv_evaluate_title)!!
        mContentContainer = mRootView.findViewById<LinearLayout>(R.id.component_container_evaluate_content)!!
        mDetailEntrance =  mRootView.findViewById<KfTextView>(R.id.component_tv_toDetail)!!
    }

    /**
     * Only stores values; it draws nothing, so a refresh method must be called afterwards to show
     * content.
     */
    fun initGlobalData(activity:FragmentActivity?, oid: String?, scene: Int, travelId: String) {
        this.mActivity = activity
        this.mOid = oid
        this.mTravelId = travelId
        this.mScene = scene
    }

    /**
     * Draws the question at index into the shared title and container views; an index at or past
     * the list end leaves the current display untouched. With isAutoRun true, each answered
     * question draws the next one, so a list whose first two entries are answered ends up showing
     * the third.
     */
    fun refreshQuestionEvaluateView(isAutoRun:Boolean,questionnaireList:List<FeedbackQuestionnaire>,index:Int){
        if (index>=questionnaireList.size){
            return
        }
        val questionnaire = questionnaireList[index]
        //标题赋值
        mTvEvaluateTitle.text = questionnaire.questionBody

        // When the status is 1, only answers whose answerIsChosen is 1 pass the filter below; for
        // any other status, only answers whose answerIsChosen equals that status are shown.
        val answerStatus = questionnaire.questionAnswerStatus
        //添加子评价
        if (mContentContainer.childCount > 0) {
            // The container is shared by every question, so old answer views are removed before
            // the new ones are added.
            mContentContainer.removeAllViews()
        }
        questionnaire.answerList.forEach{

            // The return here leaves refreshQuestionEvaluateView itself, not only this iteration,
            // so answers after a null entry are not added.
            if (it == null){
                return
            }
            if (answerStatus == it.answerIsChosen){
                val item = it
                EvaluateContentView(mContentContainer.context).also {
                    // Width 0 with weight 1 splits the horizontal container evenly among the added
                    // answer views.
                    it.layoutParams = LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,1f)
                    //赋值OID
                    it.setOid(mOid)
                    it.bindQuestion(answerStatus,item.answerState,item.answerText,questionnaire.questionId)
                    it.setDescription(item.answerText)
                    // An answered question shows its answer disabled and, in auto-run mode, moves
                    // straight on to the next question.
                    if (answerStatus == 1){
                        it.isEnabled = false
                        mContentContainer.addView(it)
                        if(isAutoRun){
                            refreshQuestionEvaluateView(true,questionnaireList,index + 1)
                        }
                        // Skips the click setup below and the second addView, because this branch
                        // already added the view.
                        return@also
                    }
                    it.isEnabled = true
                    //点击触发上传答案和刷新问题
                    it.setOnClickListener {
                            if (!DoubleClickUtil.isFastDoubleClick()) {
                                // The click handler reads mOid with !!, so initGlobalData must
                                // have supplied an order id before the user taps an answer.
                                QuestionUploader().uploadQuestion(mOid!!,questionnaire.questionId,questionnaire.questionBody,questionnaire.questionStage,item.answerState,item.answerText,object : NetRequestCallback<BaseNetResponse>{
                                    override fun onReceiveResponse(vo: String?, response: BaseNetResponse?) {
                                        // Marks the answer and its question as answered in the
                                        // caller's list objects, so later redraws of this list see
                                        // the answered state.
                                        item.answerIsChosen = 1
                                        questionnaire.questionAnswerStatus = 1
                                        // First redraws this question in its answered, disabled
                                        // form. The next call then draws the following question
                                        // over the same views. If the following index is past the
                                        // end, that call returns early and the answered question
                                        // stays visible.
                                        refreshQuestionEvaluateView(false,questionnaireList,index)
                                        refreshQuestionEvaluateView(false,questionnaireList,index + 1)
                                    }

                                    // On failure, only an error is logged; the question stays
                                    // enabled so the user can tap again.
                                    override fun onReceiveError(errNo: String?, response: BaseNetResponse?) {
                                        ApiLogger.getInstance().error(
                                            "fail to upload feedback question data"
                                        )
                                    }
                                })
                            }
                        }
                    mContentContainer.addView(it)

                }
            }
        }
    }

    /**
     * Hides the entrance when either the change text or the satisfaction data is missing.
     * Otherwise it shows the text and picks a dialog on click from isReplied.
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo:EvaluateInfo){
        //保存评价数据
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        if (StringUtils.isEmpty(evaluateInfo.feedbackChangeText) || feedbackSatisfaction == null){
            mDetailEntrance.visibility = View.GONE
            return
        }

        mDetailEntrance.visibility = View.VISIBLE
        mDetailEntrance.text = evaluateInfo.feedbackChangeText
        mDetailEntrance.setOnClickListener {
            if (!DoubleClickUtil.isFastDoubleClick()) {
                val bundle = Bundle()
                // A satisfaction object without a title opens nothing.
                if (StringUtils.isEmpty(feedbackSatisfaction?.titleEvaluate)){
                    return@setOnClickListener
                }
                // Not yet replied: opens the feedback fragment with the data and order id, and
                // reloads the trip data once a submission is committed.
                if (feedbackSatisfaction?.isReplied == 0) {
                    val subFragment = SatisfactionFeedbackFragment()
                    bundle.putSerializable("data_feedbackSatisfaction" , feedbackSatisfaction as Serializable)
                    bundle.putString("order_id" , mOid)
                    subFragment.arguments = bundle
                    subFragment.setSubCommitListener(object : SubCommitListener{
                        override fun onSubmitCommit() {
                            refreshEvaluateData()
                        }
                    })
                    FragmentDialogHelper.getInstance().show(mActivity!!.supportFragmentManager, subFragment, 0)
                } else if (feedbackSatisfaction?.isReplied == 1) {
                    var content: ContentEvaluate =  feedbackSatisfaction!!.contentEvaluateCollection[0]

                    for (contentItem in feedbackSatisfaction!!.contentEvaluateCollection){
                        if(contentItem.isChosen == feedbackSatisfaction!!.isReplied){
                            content = contentItem
                            break
                        }
                    }
                    showEvaluateDialog(feedbackSatisfaction!!.isReplied, content)
                }
            }
        }
    }

    /**
     * 刷新UI
     */
    fun refreshEvaluateView(feedbackSatisfaction : FeedbackSatisfaction) {
        // Draws only contents whose isChosen equals isReplied. Unreplied items get a neutral color
        // and open the evaluate dialog on click. Replied items show the explanation, and the
        // detail entrance is pointed at them.
        feedbackSatisfaction.let {
            //标题赋值
            mTvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate

            //添加子评价
            if (mContentContainer.childCount > 0) {
                mContentContainer.removeAllViews()
            }
            feedbackSatisfaction.contentEvaluateCollection.forEach {
                if (null == it)
                    // Here, return@forEach skips only the null entry, unlike the null check in the
                    // question view.
                    return@forEach
                if (it.isChosen == feedbackSatisfaction.isReplied) {
                    val content = it
                    val contentView = EvaluateContentView(mContentContainer.context).also {
                        it.layoutParams = LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,1f)
                        it.setStateIcon(content.stateEvaluate, content.iconUnchoseUrl)
                        if (feedbackSatisfaction.isReplied == 0) {//未评价
                            it.setDescription(content.iconText)
                            it.setTextColorRes(R.color.color_333333)
                            it.setOnClickListener {
                                if (!DoubleClickUtil.isFastDoubleClick()) {
                                    val isEvaluate = feedbackSatisfaction.isReplied
                                    showEvaluateDialog(isEvaluate, content)
                                    //订单评价 - 选择
                                    EvaluateTracker.trackChoose(content.stateEvaluate)
                                }
                            }
                            // Visibility and the listener of the detail entrance are set once per
                            // drawn item. All items share one isReplied value, so the last drawn
                            // item's listener is the one kept.
                            mDetailEntrance.visibility = View.GONE
                        } else {
                            it.setDescription(content.explainText)
                            // stateEvaluate 3 uses one color and every other state uses the other.
                            it.setTextColorRes(if (content.stateEvaluate == 3) R.color.color_FA6528 else R.color.color_FE2D21)
                            mDetailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                            mDetailEntrance.setOnClickListener {
                                if (!DoubleClickUtil.isFastDoubleClick()) {
                                    val isEvaluate = feedbackSatisfaction.isReplied
                                    showEvaluateDialog(isEvaluate, content)
                                    //已评价 - 点击查看 - 详情
                                    OrderStatistics.onEvent(
                                        mActivity!!.resources.getString(
                                            R.string.hh_main_review_evaluate_detail
                                        )
                                    )
                                }
                            }
                            mDetailEntrance.visibility = View.VISIBLE
                        }
                    }
                    mContentContainer.addView(contentView)
                }
            }
        }
    }

    /**
     * 显示Dialog
     */
    private fun showEvaluateDialog(isEvaluate: Int, content: ContentEvaluate) {
        // The dialog gets the reply flag, the chosen content and the order id. Its refresh
        // callback reloads the trip data so this card reflects the submitted evaluation.
        val bundle = Bundle()
        bundle.putInt("is_evaluated", isEvaluate)
        bundle.putSerializable("data_evaluate", content as Serializable)
        bundle.putString("order_id", mOid)
        val dialogFragment = EvaluateDetailFragment()
        dialogFragment.arguments = bundle
        dialogFragment.setOnRefreshListener {
            refreshEvaluateData()
        }
        // Requires initGlobalData to have set a non-null activity, since its fragment manager
        // hosts the dialog.
        FragmentDialogHelper.getInstance().show(mActivity!!.supportFragmentManager, dialogFragment, 0)
    }

    //刷新数据
    fun refreshEvaluateData() {
        // Without an order id no request is made and no loading indicator is shown.
        if(StringUtils.isEmpty(mOid)){
            return
        }

        // The loading indicator is hidden in both callbacks below, so a finished request,
        // successful or not, never leaves it showing.
        DialogManager.getInstance().showLoading(mActivity)
        TripDetailRequest().requestTripDetail(mOid!!, mTravelId, mScene != 1, mScene == 3, object : NetRequestCallback<NTripDetailResponse> {
            override fun onReceiveResponse(errNo: String?, response: NTripDetailResponse?) {
                DialogManager.getInstance().hideLoading()
                val evaluateInfo = response?.data?.evaluateInfo
                if (evaluateInfo != null) {
                    // When a questionnaire is present, only the satisfaction data is stored for
                    // the detail entrance, and nothing is redrawn. Without one, the satisfaction
                    // view is rebuilt from the response.
                    if (evaluateInfo.feedbackQuestionnaireList != null && !evaluateInfo.feedbackQuestionnaireList.isEmpty()) {
                        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
                    } else {
                        refreshEvaluateView(evaluateInfo.feedbackSatisfaction)
                    }
                }
            }

            // Errors leave the current display and stored data as they were.
            override fun onReceiveError(errNo: String?, response: BaseNetResponse?) {
                DialogManager.getInstance().hideLoading()
            }

        })
    }
}
