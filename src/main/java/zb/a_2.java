package zb;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import webform.EncodedForm;

public final class a_2 extends EncodedForm {

    public a_2(ArrayList pairs) throws UnsupportedEncodingException {
        super(pairs);
    }

}
