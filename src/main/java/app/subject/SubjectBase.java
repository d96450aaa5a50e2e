package app.subject;

import x8.l_2;
import x8.n_2;

/**
 * Subjects extend l_2 and also implement n_2, so one instance fits wherever either type is
 * expected.
 */
public abstract class SubjectBase extends l_2 implements n_2 {
}
