package loader;

// Empty stand-in: only an ad-network subclass uses it.
public interface AdLoader {
}
