package unnamed;

public abstract class AbstractCompositeBase extends CompositeBase implements Composite {}
