package net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.presenter.model;

/**
 * Base of the elements that the communications centre lists.
 */
public abstract class CommunicationsCenterElementBaseModel {
}
