/*
 * Holds one V1 built from the given config at construction; v1() returns that same instance on
 * every call, so callers share its resources.
 */
package com.ralderix.oapi.service.solution;

import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.service.solution.v1.V1;

public class SolutionService {

    private final V1 v1;
    public SolutionService(Config config){
        this.v1 = new V1(config);
    }


    /**
     * 解决方案服务的API版本1
     *
     * @note 该方法提供解决方案服务所有与版本1相关的功能和操作的访问
     */
    public V1 v1() {
        return this.v1;
    }




}
