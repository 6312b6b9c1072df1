package com.didi.unifylogin.base.presenter

/**
 * The presenter behind a sign-in screen.
 */
interface ILoginBasePresenter
