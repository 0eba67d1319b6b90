package com.zt.commonlib

import com.tencent.mmkv.MMKV
import com.zt.commonlib.ext.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {

    @Test
    fun keptValuesAreReadBackWhenTheStoreIsOpenedAgain() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // What login and the policy popup keep.
        MmkvStore.putBoolean("key_user_agreement", true)
        MmkvStore.mmkv().encode("userId", 42L)
        MmkvStore.mmkv().encode("sessionId", "s-42")

        // The next start opens the store again and reads through other names of it.
        MMKV.initialize(app)
        assertTrue(MmkvStore.readBoolean("key_user_agreement"))
        assertEquals(42L, MmkvStore.getInstance().decodeLong("userId"))
        assertEquals("s-42", MmkvStore.getString("sessionId"))

        MmkvStore.mmkv().remove("sessionId")
        MMKV.initialize(app)
        assertEquals("", MmkvStore.getString("sessionId", ""))
    }
}
