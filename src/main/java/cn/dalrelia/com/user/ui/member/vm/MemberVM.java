/*
 * Backs the member screens with one LiveDataWrap per request. Each public method builds its URL
 * through MemberConstant.buildUrl, sends it with RxHttp and parses the body into its bean. It then
 * writes either the bean or the error code and message into its own holder. The request runs on
 * the io scheduler, the callbacks arrive on the Android main thread, and every subscription is
 * handed to onScopeStart from BaseViewModel. The task report only logs its outcome, and the static
 * forwards at the end write errors into the same holders the methods' own error handlers use.
 */
package cn.dalrelia.com.user.ui.member.vm;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.api.ErrorInfo;
import cn.dalrelia.com.common.api.OnError;
import cn.dalrelia.com.common.base.BaseViewModel;
import cn.dalrelia.com.common.livedata.LiveDataWrap;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.ui.member.bean.MemberDoneTaskBean;
import cn.dalrelia.com.user.ui.member.bean.MemberLevelBean;
import cn.dalrelia.com.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import cn.dalrelia.com.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import cn.dalrelia.com.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import cn.dalrelia.com.user.ui.member.bean.MemberQuanYiBean;
import cn.dalrelia.com.user.ui.member.bean.MemberUnDoneTaskBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

public class MemberVM extends BaseViewModel {

    /**
     * Filled by getMemberDoneList with the parsed list on success, or with the error code and
     * message on failure. It holds a list because that request uses ResponseListParser.
     */
    public LiveDataWrap<List<MemberDoneTaskBean>> mem_done_task_result= new LiveDataWrap<>();

    /**
     * Filled by getUndoTaskList, whose response is parsed as one bean rather than as a list,
     * unlike the finished tasks.
     */
    public LiveDataWrap<MemberUnDoneTaskBean> mem_undo_task_result= new LiveDataWrap<>();


    /**
     * Filled by getMemberLevelInfo. It receives neither data nor an error while the user is logged
     * out, because that method returns before sending.
     */
    public LiveDataWrap<MemberLevelBean> mem_level_info_result = new LiveDataWrap<>();

    /**
     * Filled by getMyMemQuanYI with the member's privileges or with that request's error.
     */
    public LiveDataWrap<MemberQuanYiBean> mem_quanyi_result = new LiveDataWrap<>();

    /**
     * Filled by getMemQuanYiAndShuoMing. It is a list because the description response is parsed
     * with ResponseListParser.
     */
    public LiveDataWrap<List<MemberQuanRuleAndShuomingBean>> mem_quanyirule_shouming_result = new LiveDataWrap<>();

    /**
     * Filled by getQiuPiaoChangeQiuzhuanQuanYi with the exchange privilege detail or its error.
     */
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanQuanyiBean> mem_qiupiao_change_qiuzuan_quanyi_result = new LiveDataWrap<>();

    /**
     * Filled by qiupiaoChangeQiuZhuan with the exchange result or its error.
     */
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanResultiBean> mem_qiupiao_change_qiuzhan_result = new LiveDataWrap<>();

    /**
     * Filled by qiupiaoChangeQiuZhuanHistory with the single page that each call requests.
     */
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanHistoryiBean> mem_qiupiao_change_qiuzhan_history_result = new LiveDataWrap<>();

    public MemberVM(@NonNull Application application) {
        super(application);
    }

    /**获取会员未完成任务列表*/
    public void getUndoTaskList(){
        // The anonymous subclass of ResponseParser keeps MemberUnDoneTaskBean as a generic type at
        // runtime, so RxHttp can parse the body into it. subscribeOn runs the call on the io
        // scheduler, and observeOn delivers both callbacks on the main thread, where the
        // LiveDataWrap is written.
        onScopeStart(getRxHttp(RxHttp.get(MemberConstant.buildUrl(MemberConstant.unfinishedTaskPath)))
                .asParser(new ResponseParser<MemberUnDoneTaskBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberUnDoneTaskBean -> {
                    mem_undo_task_result.setData(memberUnDoneTaskBean);
                }, (OnError) errorInfo -> {
                    // The cast to OnError makes the second lambda receive an ErrorInfo, and its
                    // code and message go straight into setError. Every request in this class
                    // handles its errors this way.
                    mem_undo_task_result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**获取球票兑换球钻权益详情*/
    public void getQiuPiaoChangeQiuzhuanQuanYi(){
        // Follows the same GET, parse and deliver steps as getUndoTaskList, with the exchange
        // privilege detail as the target bean.
        onScopeStart(getRxHttp(RxHttp.get(MemberConstant.buildUrl(MemberConstant.exchangePrivilegeDetailPath)))
                .asParser(new ResponseParser<MemberQiupiaoChangeQiuzuanQuanyiBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mem_qiupiao_change_qiuzuan_quanyi_result.setData(bean);
                }, (OnError) errorInfo -> {
                    mem_qiupiao_change_qiuzuan_quanyi_result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**获取我的会员权益*/
    public void getMyMemQuanYI(){
        onScopeStart(getRxHttp(RxHttp.get(MemberConstant.buildUrl(MemberConstant.privilegePath)))
                .asParser(new ResponseParser<MemberQuanYiBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberQuanYiBean -> {
                    mem_quanyi_result.setData(memberQuanYiBean);
                }, (OnError) errorInfo -> {
                    mem_quanyi_result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * 获取会员权益说明
     */
    public void getMemQuanYiAndShuoMing(){
        // ResponseListParser parses the body into a List of MemberQuanRuleAndShuomingBean, which
        // matches the list type of mem_quanyirule_shouming_result.
        onScopeStart(getRxHttp(RxHttp.get(MemberConstant.buildUrl(MemberConstant.privilegeDescriptionPath)))
                .asParser(new ResponseListParser<MemberQuanRuleAndShuomingBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mem_quanyirule_shouming_result.setData(list);
                }, (OnError) errorInfo -> {
                    mem_quanyirule_shouming_result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }
    /**获取会员等级信息*/
    public void getMemberLevelInfo(){
        // Logged-out users get an early return, so no request is made and mem_level_info_result
        // receives nothing. The other requests here are sent without this check.
        if (!LoginManager.isLogin()){
            return;
        }
        onScopeStart(getRxHttp(RxHttp.get(MemberConstant.buildUrl(MemberConstant.levelPath)))
                .asParser(new ResponseParser<MemberLevelBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberLevelBean -> {
                    mem_level_info_result.setData(memberLevelBean);

                }, (OnError) errorInfo -> {
                    mem_level_info_result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }
    /**获取会员已完成任务列表*/
    public void getMemberDoneList(){
        // Parsed as a list like the privilege description, so mem_done_task_result gets the whole
        // list in one setData call.
        onScopeStart(getRxHttp(RxHttp.get(MemberConstant.buildUrl(MemberConstant.finishedTaskPath)))
                .asParser(new ResponseListParser<MemberDoneTaskBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mem_done_task_result.setData(list);
                }, (OnError) errorInfo -> {
                    mem_done_task_result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**APP球票兑换球钻*/
    public void qiupiaoChangeQiuZhuan(int qiupiao,int vip){
         // Posts a JSON body with exchangeAmount set to qiupiao and exchangeRate set to vip, so
         // qiupiaoChangeQiuZhuan(100, 2) sends exchangeAmount 100 and exchangeRate 2. asResponse
         // takes the bean class directly instead of the anonymous parser used by the GET requests.
         onScopeStart(getRxHttp(RxHttp.postJson(MemberConstant.buildUrl(MemberConstant.integralExchangePath)))
                 .add("exchangeAmount",qiupiao)
                 .add("exchangeRate",vip)
                 .asResponse(MemberQiupiaoChangeQiuzuanResultiBean.class)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(memberQiupiaoChangeQiuzuanResultiBean -> {
                     mem_qiupiao_change_qiuzhan_result.setData(memberQiupiaoChangeQiuzuanResultiBean);
                     }, (OnError) errorInfo -> {
                     mem_qiupiao_change_qiuzhan_result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                     }));

    }



    /**
     * 我的球票兑换球钻历史记录
     * @param pageNum 当前页码
     */
    public void qiupiaoChangeQiuZhuanHistory(int pageNum){
        // Sends pageNum as given with a fixed pageSize of 20, so pageNum 2 asks the server for
        // page 2 at 20 records per page. The caller has to track which page to request next.
        onScopeStart(getRxHttp(RxHttp.get(MemberConstant.buildUrl(MemberConstant.exchangeHistoryPath)))
                .add("pageNum",pageNum)
                        .add("pageSize",20)
                .asParser(new ResponseParser<MemberQiupiaoChangeQiuzuanHistoryiBean>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberQiupiaoChangeQiuzuanHistoryiBean -> {
                    mem_qiupiao_change_qiuzhan_history_result.setData(memberQiupiaoChangeQiuzuanHistoryiBean);
                }, (OnError) errorInfo -> {
                    mem_qiupiao_change_qiuzhan_history_result.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                }));
    }

    /**
     * 上报会员任务
     * @param feedbackType 任务类型
     */
    public void upMemberTask(int feedbackType){
        // Reports a finished task by its type. Success and failure both go only to the error log
        // under the tag 会员任务, so no LiveData changes and callers are not told the outcome.
        onScopeStart(getRxHttp(RxHttp.postJson(MemberConstant.buildUrl(MemberConstant.userExpTaskReportPath)))
                .add("type",feedbackType)
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Log.e("会员任务",s.toString());
                }, (OnError) errorInfo -> {
                    Log.e("会员任务", errorInfo.getErrorMsg());
                }));
    }

    /*
     * Error forwards for the com.meltetor handlers: each hands the error to the live data of the
     * request it belongs to; the task report only logs it, as upMemberTask does.
     */
    public static void onUndoTaskListError(MemberVM vm, ErrorInfo info) { vm.mem_undo_task_result.setError(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * These forwards are static and take the view model as an argument, so a null vm throws
     * NullPointerException before any holder is written.
     */
    public static void onQiuPiaoQuanYiError(MemberVM vm, ErrorInfo info) { vm.mem_qiupiao_change_qiuzuan_quanyi_result.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMyMemQuanYiError(MemberVM vm, ErrorInfo info) { vm.mem_quanyi_result.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMemQuanYiError(MemberVM vm, ErrorInfo info) { vm.mem_quanyirule_shouming_result.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMemberLevelError(MemberVM vm, ErrorInfo info) { vm.mem_level_info_result.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onMemberDoneListError(MemberVM vm, ErrorInfo info) { vm.mem_done_task_result.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onQiuZhuanError(MemberVM vm, ErrorInfo info) { vm.mem_qiupiao_change_qiuzhan_result.setError(info.getErrorCode(), info.getErrorMsg()); }
    public static void onQiuZhuanHistoryError(MemberVM vm, ErrorInfo info) { vm.mem_qiupiao_change_qiuzhan_history_result.setError(info.getErrorCode(), info.getErrorMsg()); }
    /**
     * Takes no view model because the task report keeps no LiveData to update.
     */
    public static void onUpMemberTaskError(ErrorInfo info) { Log.e("会员任务", info.getErrorMsg()); }
}
