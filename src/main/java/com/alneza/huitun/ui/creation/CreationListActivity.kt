/*
 * "My creations" from the Mine menu: hosts the works grid of ui/main (CreationFragment, which has
 * its own toolbar and back button) as the whole screen.
 */
package com.alneza.huitun.ui.creation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.alneza.huitun.R
import com.alneza.huitun.ui.main.fragment.CreationFragment
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel

class CreationListActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    override fun layoutId(): Int = R.layout.activity_custom_container_no_action

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.layout_container, CreationFragment.newInstance())
                .commit()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CreationListActivity::class.java))
        }
    }
}
