/*
 * Two-level question tree. A BaseBean holds groups in data, each with an id, a name and a list of
 * questions. Each question carries only an id and a title, and no answer text is held anywhere in
 * this response.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NewProblemBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One first-level FAQ group and the titles of its questions. */
        public static class ListBean implements Serializable {
            private int id;
            private String name;
            /**
             * This list is null when a group had none in the response, so callers guard it before
             * iterating.
             */
            private List<QuestionListBean> questionList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<QuestionListBean> getQuestionList() {
                return questionList;
            }

            public static class QuestionListBean implements Serializable {
                /**
                 * Question ids are ints and read 0 when missing.
                 */
                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
