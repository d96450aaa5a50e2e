/*
 * Builds ApiRequest objects through RequestFactory once, during class initialization, in code
 * order 5, 2, 3, 4. Only codes 2 and 3 are kept, as primaryRequest and secondaryRequest.
 */
package app.registry;

import app.api.ApiRequest;
import app.codes.RequestCode;
import app.factory.RequestFactory;
import app.stores.ConfigStore;

public abstract class RequestBootstrap
{
    public static final ApiRequest primaryRequest, secondaryRequest;
    
    static
    {
        RequestFactory.create(new RequestCode(5));
        primaryRequest = RequestFactory.create(new RequestCode(2));
        secondaryRequest = RequestFactory.create(new RequestCode(3));
        int configValue = ConfigStore.value;
        RequestFactory.create(new RequestCode(4));
    }
}
