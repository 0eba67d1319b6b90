package section;

/**
 * An item of a list grouped under section headers: items whose isEquals holds share one header,
 * which shows getHeadSection.
 */
public abstract class SectionEntity<T> {
    public abstract T getHeadSection();

    public abstract boolean isEquals(SectionEntity<T> other);
}
