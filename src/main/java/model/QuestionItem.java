package model;

/**
 * One row of a server list: a question or an answer (Q&A), an article (zenvanor, katurai) or a
 * talretec registration. The tasks fill the fields from the JSON reply.
 */
public final class QuestionItem {
    public int id;
    public int userId;
    public String name;
    public String title;
    public String story;
    public String date;
    public String cdate;
    public String question;
    public String questionText;
    public int questionId;
    public String answer;
    public String answerText;
    public int answerId;
    public int answerUserId;
    public String imageUrl;
    public String talretecName;
    public String talretecDescription;
    public String district;
}
