package app.stub.b;

/**
 * An empty class.
 */

public class ReservedB {

}
