package com.alneza.huitun.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of a voice-clone submission, sent as JSON in inputPrompt: the chosen sex and one
 * AldaTorDataDtos per recorded sample, in list order. The list starts empty so callers can add
 * to it at once.
 */
public class AldaTorDataBean {

    private Integer soundSex;
    private List<AldaTorDataDtos> aldaTorInfoDataDtos = new ArrayList<>();

    public Integer getSoundSex() {
        return soundSex;
    }

    public void setSoundSex(Integer soundSex) {
        this.soundSex = soundSex;
    }

    public List<AldaTorDataDtos> getAldaTorInfoDataDtos() {
        return aldaTorInfoDataDtos;
    }

    public void setAldaTorInfoDataDtos(List<AldaTorDataDtos> aldaTorInfoDataDtos) {
        this.aldaTorInfoDataDtos = aldaTorInfoDataDtos;
    }

    /**
     * One recorded sample: its sentence id, the uploaded audio URL and the detection code
     * (isSuccess, copied from AldaTorStyleBean.getIsPass). An inner class, so callers create
     * it through an AldaTorDataBean instance.
     */
    public class AldaTorDataDtos {

        private long audioId;
        private String audioUrl = "";
        private int isSuccess;

        public long getAudioId() {
            return audioId;
        }

        public void setAudioId(long audioId) {
            this.audioId = audioId;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public int getIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(int isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
