/*
 * Supplies the three registration steps to a pager in a fixed order: password at 0, auth code at 1
 * and basic info at 2. Each fragment is created on its first getItem call and cached in a field,
 * so later requests for the same position return the same instance.
 */
package com.ixnotix.jclient.ui.auth.register;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnotix.jclient.ui.BaseFragment;

public class RegisterFragmentAdapter extends FragmentPagerAdapter {

    private RegisterAuthFragment mRegisterAuthFragment;
    private RegisterPasswordFragment mRegisterPasswordFragment;
    private RegisterBasicInfoFragment mRegisterBasicInfoFragment;

    public RegisterFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;

        if (2 == position) {// 注册基本信息
            if (mRegisterBasicInfoFragment == null) {
                mRegisterBasicInfoFragment = RegisterBasicInfoFragment.newInstance();
            }
            fragment = mRegisterBasicInfoFragment;
        } else if (position == 0) {// 注册密码
            if (mRegisterPasswordFragment == null) {
                mRegisterPasswordFragment = RegisterPasswordFragment.newInstance();
            }
            fragment = mRegisterPasswordFragment;
        } else if (1 == position) {// 注册验证码
            if (mRegisterAuthFragment == null) {
                mRegisterAuthFragment = RegisterAuthFragment.newInstance();
            }
            fragment = mRegisterAuthFragment;
        } else {
            throw new IndexOutOfBoundsException();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of position branches in getItem, or the pager would request a
        // position that throws.
        return 3;
    }

}
