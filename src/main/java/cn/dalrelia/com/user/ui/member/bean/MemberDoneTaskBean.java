package cn.dalrelia.com.user.ui.member.bean;

/**
 * One completed member task, an item of the finished-task list: which task it was, when it was
 * completed and the member points it earned.
 */
public class MemberDoneTaskBean {

    /** Name of the task, e.g. "每日签到". */
    private String taskName;
    /** Member points the task earned. */
    private int taskValue;
    /** When the task was completed, as the server formats it, e.g. "2023-05-01 12:30:00". */
    private String finishTime;

    public String getTaskName() {
        return taskName;
    }

    public int getTaskValue() {
        return taskValue;
    }

    public String getFinishTime() {
        return finishTime;
    }
}
