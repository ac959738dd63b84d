package app.services;

/**
 * The repositories of one ApplicationSession; readers cast each field to its repository type.
 */
public final class Repositories {
    public Object offlineImages;
    public Object applications;
    public Object images;
    public Object tokenRepository;
    public Object api;
}
