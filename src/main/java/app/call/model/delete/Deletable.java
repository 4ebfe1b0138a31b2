package app.call.model.delete;

/**
 * A resource that needs delete children manually
 */

public interface Deletable {
    /**
     * Implementers must remove their dependent children themselves.
     */
    void cascadeDelete();
}
