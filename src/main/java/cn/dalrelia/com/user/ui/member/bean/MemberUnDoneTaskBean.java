package cn.dalrelia.com.user.ui.member.bean;

import java.util.List;

/**
 * The member's unfinished tasks, one list per kind of task. A kind the server leaves out is null.
 */
public class MemberUnDoneTaskBean {

    /** 每日任务 */
    private List<DailyTaskDetailListBean> dailyTaskDetailList;
    /** 新手任务 */
    private List<DailyTaskDetailListBean> firstTaskDetailList;
    /** 每周任务 */
    private List<DailyTaskDetailListBean> weeklyTaskDetailList;
    /** 每月任务 */
    private List<DailyTaskDetailListBean> monthlyTaskDetailList;
    /** 日常任务 */
    private List<DailyTaskDetailListBean> timesTaskDetailList;

    public List<DailyTaskDetailListBean> getDailyTaskDetailList() {
        return dailyTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getFirstTaskDetailList() {
        return firstTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getWeeklyTaskDetailList() {
        return weeklyTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getOnthlyTaskDetailList() {
        return monthlyTaskDetailList;
    }

    public List<DailyTaskDetailListBean> getTimesTaskDetailList() {
        return timesTaskDetailList;
    }

    /** One unfinished task. */
    public static class DailyTaskDetailListBean {
        private String taskName;
        /** Member points the task gives. */
        private int taskValue;
        /** How often the task is done in its period, and how often it counts. */
        private int finishedTimes;
        private int totalTimes;

        public String getTaskName() {
            return taskName;
        }

        public int getTaskValue() {
            return taskValue;
        }

        public int getFinishedTimes() {
            return finishedTimes;
        }

        public int getTotalTimes() {
            return totalTimes;
        }
    }
}
