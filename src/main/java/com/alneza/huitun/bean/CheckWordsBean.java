/*
 * Holds a drawing work id, an input prompt, a status code, the work text and, nested in
 * WorkExtData, a list of sensitive words. The no-argument constructors fill every field with a
 * non-null default, so a fresh instance allows getWorkExtData().getSensitiveWords() without null
 * checks.
 */
package com.alneza.huitun.bean;

import java.util.ArrayList;
import java.util.List;

public class CheckWordsBean {
    private Long drawWorkId;
    private WorkExtData workExtData;
    public void setDrawWorkId(Long drawWorkId) {
        this.drawWorkId = drawWorkId;
    }
    public Long getDrawWorkId() {
        return drawWorkId;
    }
    private String inputPrompt;
    public void setInputPrompt(String inputPrompt) {
        this.inputPrompt = inputPrompt;
    }
    public String getInputPrompt() {
        return inputPrompt;
    }
    public void setWorkExtData(WorkExtData workExtData) {
        this.workExtData = workExtData;
    }
    public WorkExtData getWorkExtData() {
        return workExtData;
    }
    private int workResultStatus;
    public void setWorkResultStatus(int workResultStatus) {
        this.workResultStatus = workResultStatus;
    }
    public int getWorkResultStatus() {
        return workResultStatus;
    }
    private String workText;
    public void setWorkText(String workText) {
        this.workText = workText;
    }
    public String getWorkText() {
        return workText;
    }

    /**
     * Defaults are id 0, empty strings, status 0 and a WorkExtData holding an empty list. The
     * setters accept null, so these guarantees hold only until a caller passes null.
     */
    public CheckWordsBean() {
        this.drawWorkId = 0L;
        this.inputPrompt = "";
        this.workExtData = new WorkExtData();
        this.workResultStatus = 0;
        this.workText = "";
    }

    public static class WorkExtData {
        private List<String> sensitiveWords;
        public void setSensitiveWords(List<String> sensitiveWords) {
            this.sensitiveWords = sensitiveWords;
        }
        public List<String> getSensitiveWords() {
            return sensitiveWords;
        }

        /**
         * Starts with an empty ArrayList. setSensitiveWords replaces that list outright rather
         * than adding to it.
         */
        public WorkExtData() {
            this.sensitiveWords = new ArrayList<>();
        }
    }

}
