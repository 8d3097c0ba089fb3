package com.evtevia.trip.business.approval.vm
