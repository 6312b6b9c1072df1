// Stand-in for the sign-in SDK's answer listing the verify types; Data is one type.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class GetVerifyTypesResponse extends BaseResponse {
    public List<Data> data;

    public static class Data {
        public int type;
        public String name;
    }
}
