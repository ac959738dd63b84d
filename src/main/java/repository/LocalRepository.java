package repository;

/**
 * Local data source that TaskHandler's other kinds are built with; it holds nothing of its own.
 */
public final class LocalRepository {
}
