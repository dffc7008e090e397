package unnamed;

/**
 * Joins Observer and Disposable and adds no members.
 */
public interface TaskHandle<T> extends Observer, Disposable {}
