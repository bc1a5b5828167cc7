/*
 * Empty marker types for the view, presenter and interactor roles, declaring no members.
 */
package id.caldetor.android.base

interface BaseViewImpl

interface BasePresenterImpl<V : BaseViewImpl>

interface BaseInteractorImpl

interface BaseInteractorOutputImpl

open class BasePresenter<V : BaseViewImpl>
