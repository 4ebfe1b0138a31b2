package app.stub.c;

/**
 * An empty class.
 */

public class ReservedC {

}
