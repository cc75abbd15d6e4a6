package com.galsavel.gameapp.bean;

/**
 * One new-server entry of the old open-table page (FindGanmeOpenTableFragment); that page keeps
 * lists of them but reads no field.
 */
public class TodayServerListBean {
}
