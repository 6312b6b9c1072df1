// Stand-in for the sign-in SDK's config interface: the legal pages that the sign-in screens link.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {
    void setLaws(List<Law> laws);

    /** One legal page. */
    class Law {
    }
}
