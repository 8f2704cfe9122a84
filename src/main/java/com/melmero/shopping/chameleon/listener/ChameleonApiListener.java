/*
 * Result of fetching login rules: a LoginRuleInfo on success, or an error message on failure.
 */
package com.melmero.shopping.chameleon.listener;

import com.melmero.shopping.chameleon.model.LoginRuleInfo;

public interface ChameleonApiListener {

    void getLoginRuleSuccess(LoginRuleInfo loginRuleInfo);

    void getLoginRuleFailed(String errMessage);

}
