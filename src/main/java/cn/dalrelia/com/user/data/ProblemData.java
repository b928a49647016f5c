package cn.dalrelia.com.user.data;

/**
 * One of the common questions of the help page (ProblemFragment): the question and its answer.
 */
public class ProblemData {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
