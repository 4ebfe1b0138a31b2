package app.stub.d;

/**
 * An empty class.
 */

public class ReservedD {

}
