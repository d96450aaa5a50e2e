/*
 * HTTP request that also carries an entity body.
 */
package net.jalvovia;

public interface HttpEntityEnclosingRequest extends HttpRequest {

    HttpEntity getEntity();

    boolean expectsContinue();

}
