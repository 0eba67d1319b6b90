/*
 * Immutable snapshot of a sound-clone draft as read by AldaTorPrefs.loadState: name, image
 * header, sex and style list. Besides getters it offers data-class style componentN accessors and
 * copy, plus value-based equals, hashCode and toString over all four fields.
 */
package app.aldator;

import com.alneza.huitun.bean.AldaTorStyleBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Objects;

public final class AldaTorState {
    @Nullable
    public final String soundName;
    @Nullable
    public final String soundImageHeader;
    public final int soundSex;
    @NotNull
    public final List<AldaTorStyleBean> soundList;

    @SuppressWarnings("unchecked")
    public AldaTorState(@Nullable String soundName, @Nullable String soundImageHeader, int soundSex, @NotNull List<? extends AldaTorStyleBean> soundList) {
        this.soundName = soundName;
        this.soundImageHeader = soundImageHeader;
        this.soundSex = soundSex;
        // The unchecked cast only narrows the wildcard type; the caller's list object is stored
        // itself, so later changes to that list show through this state.
        this.soundList = (List<AldaTorStyleBean>) soundList;
    }

    /**
     * component1 to component4 return the fields in declaration order for positional
     * destructuring.
     */
    @Nullable
    public final String component1() {
        return soundName;
    }

    @Nullable
    public final String component2() {
        return soundImageHeader;
    }

    public final int component3() {
        return soundSex;
    }

    @NotNull
    public final List<AldaTorStyleBean> component4() {
        return soundList;
    }

    @Nullable
    public final String getSoundName() {
        return this.soundName;
    }

    @Nullable
    public final String getSoundImageHeader() {
        return this.soundImageHeader;
    }

    public final int getSoundSex() {
        return this.soundSex;
    }

    @NotNull
    public final List<AldaTorStyleBean> getSoundList() {
        return this.soundList;
    }

    @NotNull
    public final AldaTorState copy(@Nullable String soundName, @Nullable String soundImageHeader, int soundSex, @NotNull List<? extends AldaTorStyleBean> soundList) {
        // All four values must be given; nothing is taken from this instance.
        return new AldaTorState(soundName, soundImageHeader, soundSex, soundList);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AldaTorState)) {
            return false;
        }
        AldaTorState other = (AldaTorState) o;
        if (!Objects.equals(soundName, other.soundName)) {
            return false;
        }
        if (!Objects.equals(soundImageHeader, other.soundImageHeader)) {
            return false;
        }
        if (soundSex != other.soundSex) {
            return false;
        }
        // Lists compare element by element in order, so equality also depends on
        // AldaTorStyleBean.equals.
        return Objects.equals(soundList, other.soundList);
    }

    @Override
    public int hashCode() {
        int result = (soundName == null ? 0 : soundName.hashCode()) * 31;
        // A 31-multiplier fold over the same fields that equals compares, with 0 for null strings.
        // For example, a null name and header, sex 1 and an empty list (hash 1) give ((0 + 0) * 31
        // + 1) * 31 + 1 = 32.
        return ((result + (soundImageHeader != null ? soundImageHeader.hashCode() : 0)) * 31 + Integer.hashCode(soundSex)) * 31 + soundList.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "AldaTorState(soundName=" + soundName + ", soundImageHeader=" + soundImageHeader + ", soundSex=" + soundSex + ", soundList=" + soundList
                + ")";
    }
}
