package com.alneza.huitun.bean;

/**
 * Style information of one work (api/DrawWork_singleDrawWorkStyleInfo). The detail view model
 * only publishes the object; no caller reads a field of it yet.
 */
public class ArtisticDetailAdditionalBean {
}
