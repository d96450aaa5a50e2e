package app.subject;

import x8.Observable;
import x8.Observer;

/**
 * Subjects extend Observable and also implement Observer, so one instance fits wherever either type is
 * expected.
 */
public abstract class SubjectBase extends Observable implements Observer {
}
