package com.eltazo.herren_dell1.eltazo.ui.menu.shopManagement

import androidx.appcompat.app.AppCompatActivity

/** The plain base of this package's activities, which set their own content view. */
abstract class BaseActivity : AppCompatActivity()
